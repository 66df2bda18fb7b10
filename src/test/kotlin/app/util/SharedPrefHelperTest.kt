/*
 * Checks SharedPrefHelper's typed put and get on its default file, and that remove and clear touch
 * only that file.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefHelperTest {

    @Test fun valuesComeBackByTheDefaultsType() {
        SharedPrefHelper.put("s", "云")
        SharedPrefHelper.put("i", 7)
        SharedPrefHelper.put("b", true)
        SharedPrefHelper.put("f", 1.5f)
        SharedPrefHelper.put("l", 9L)
        SharedPrefHelper.put("d", 2.5)

        // get returns the stored value with the type of the default passed in.
        assertEquals(listOf("云", 7, true, 1.5f, 9L),
            listOf(SharedPrefHelper.get("s", ""), SharedPrefHelper.get("i", 0), SharedPrefHelper.get("b", false),
                SharedPrefHelper.get("f", 0f), SharedPrefHelper.get("l", 0L)))
        // Other types are kept as their text.
        assertEquals("2.5", SharedPrefHelper.get("d", 0.0))
        // A missing key returns the default.
        assertEquals("无", SharedPrefHelper.get("missing", "无"))
        // A String stored under s and read with an Int default throws ClassCastException instead
        // of returning the default.
        assertThrows(ClassCastException::class.java) { SharedPrefHelper.get("s", 0) }
    }

    @Test fun removeAndClearLeaveOtherFilesAlone() {
        SharedPrefHelper.put("a", 1)
        SharedPrefHelper.put("b", 2)
        // The not-clear file is written through putToFile, apart from the default file.
        SharedPrefHelper.putToFile(SharedPrefHelper.getBrokerSharedDataNotClear(), "kept", 3)

        SharedPrefHelper.remove("a")
        assertFalse(SharedPrefHelper.hasKey("a"))
        assertTrue(SharedPrefHelper.hasKey("b"))

        SharedPrefHelper.clear()
        assertFalse(SharedPrefHelper.hasKey("b"))
        // clear emptied only the default file; kept still reads 3 from the other file.
        assertEquals(3, SharedPrefHelper.getFromFile(SharedPrefHelper.getBrokerSharedDataNotClear(), "kept", 0))
    }
}
