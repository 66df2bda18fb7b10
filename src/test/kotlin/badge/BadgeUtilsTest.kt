/*
 * Checks that BadgeUtils turns BadgeDrawables into parcelable saved states and back, and how its
 * centred-rect helper rounds. The application context is wrapped in a Material Components theme
 * because BadgeDrawable.create needs Material theme attributes.
 */
package badge

import android.graphics.Rect
import android.util.SparseArray
import android.view.ContextThemeWrapper
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.internal.ParcelableSparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BadgeUtilsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test fun savedBadgeStatesRestoreUnderTheirKeys() {
        val badges = SparseArray<BadgeDrawable>()
        badges.put(7, BadgeDrawable.create(context).apply { number = 42; maxCharacterCount = 3 })
        badges.put(2, BadgeDrawable.create(context).apply { number = 5 })

        // Round trip: drawables to saved states and back, under the same SparseArray keys.
        val restored = BadgeUtils.createBadgeDrawablesFromSavedStates(
            context, BadgeUtils.createParcelableBadgeStates(badges))

        assertEquals(2, restored.size())
        // Both number and maxCharacterCount survive the round trip under key 7.
        assertEquals(42, restored.get(7).number)
        assertEquals(3, restored.get(7).maxCharacterCount)
        assertEquals(5, restored.get(2).number)
    }

    @Test fun aNullEntryFailsTheWholeConversion() {
        val badges = SparseArray<BadgeDrawable>().apply { put(1, BadgeDrawable.create(context)); put(2, null) }
        // A null drawable at any key fails the whole conversion with IllegalArgumentException
        // rather than being skipped; a null saved state does the same on the way back.
        assertThrows(IllegalArgumentException::class.java) { BadgeUtils.createParcelableBadgeStates(badges) }
        val states = ParcelableSparseArray().apply { put(1, null) }
        assertThrows(IllegalArgumentException::class.java) {
            BadgeUtils.createBadgeDrawablesFromSavedStates(context, states)
        }
    }

    @Test fun setRectCenteredUsesHalfExtentsAndTruncates() {
        val rect = Rect()
        BadgeUtils.setRectCentered(rect, 50f, 40f, 10f, 6f)
        // Centre (50, 40) with half extents 10 and 6 gives left 40, top 34, right 60 and bottom
        // 46.
        assertEquals(Rect(40, 34, 60, 46), rect)
        BadgeUtils.setRectCentered(rect, 10.9f, 10.9f, 0.5f, 0.5f)
        // Centre 10.9 with half extent 0.5 gives edges at 10.4 and 11.4, which truncate to 10 and
        // 11 rather than round.
        assertEquals(Rect(10, 10, 11, 11), rect)
    }
}
