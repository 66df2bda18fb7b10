/*
 * Robolectric tests of DeviceIdCallback.onResult, which reads ids through the provider's
 * deviceIdHelper and stores each value through the provider's static saves. In this build those
 * saves go through Utils.rL, whose calls list records the arguments of each call. saved() keeps
 * the five-slot calls that carry this provider and takes slot 2, giving the support flag followed
 * by the ids in save order. complete is overridden so the tests can see whether the callback
 * reached its end.
 */
package deviceid

import com.netease.nis.sdkwrapper.Utils
import idservice.VendorIdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceIdCallbackTest {

    private val app = RuntimeEnvironment.getApplication()
    private var completed = false
    private val provider = object : DeviceIdProvider(app) {
        override fun complete() {
            completed = true
        }
    }

    /** The values passed to the static saves, in call order. */
    private fun saved() = Utils.calls.filter { it.size == 5 && it[1] === provider }.map { it[2] }

    /**
     * Utils.calls is static and would keep the calls of earlier tests, so it is emptied before
     * each test.
     */
    @Before fun clearCalls() = Utils.calls.clear()

    @Test fun readsTheServiceSavesEachIdThenCompletes() {
        provider.deviceIdHelper.context = app
        provider.deviceIdHelper.service = VendorIdService()

        DeviceIdCallback(provider).onResult("", provider.deviceIdHelper)

        val values = saved()
        assertEquals(listOf(true, "oaid-stand-in", "vaid-${app.packageName}"), values.take(3))
        // No AAID at first: the callback has one created for the package and reads it.
        assertTrue((values[3] as String).isNotEmpty())
        assertTrue(completed)
    }

    @Test fun noServiceSavesUnsupportedAndEmptyIds() {
        provider.deviceIdHelper.context = app

        DeviceIdCallback(provider).onResult("", provider.deviceIdHelper)

        assertEquals(listOf(false, "", "", ""), saved())
        assertTrue(completed)
    }

    /**
     * The support flag is saved before the null context is refused. Exactly one save is therefore
     * seen, and complete is never reached.
     */
    @Test fun aNullContextIsRefusedAfterTheSupportFlag() {
        provider.deviceIdHelper.service = VendorIdService()

        assertThrows(IllegalArgumentException::class.java) {
            DeviceIdCallback(provider).onResult("", provider.deviceIdHelper)
        }
        assertEquals(listOf<Any>(true), saved())
        assertFalse(completed)
    }
}
