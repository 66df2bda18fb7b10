/*
 * Robolectric tests of DicmPopupWindow shown over a bare AppCompatActivity. Showing the popup dims
 * the window to alpha 0.5. A tap in the origin row or the type row moves the selected background
 * to the tapped item and stores the choice in the companion's origin and type. Confirm dismisses
 * the popup and restores alpha 1 before it calls back, which the first test checks by reading
 * isShowing inside the callback. Close dismisses the popup without calling back.
 */
package com.weltania.cloudmemory.widgets.pop

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.weltania.cloudmemory.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DicmPopupWindowTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and
     * window alpha.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test fun picksHighlightAndAreKeptThenConfirmDismissesAndCallsBack() {
        val pop = DicmPopupWindow(activity)
        // This stays null if confirm is never called, so the check for false also catches a
        // missing callback.
        var showingAtConfirm: Boolean? = null
        pop.setCallBack(object : DicmPopupWindow.CallBack {
            override fun confirm() {
                showingAtConfirm = pop.isShowing
            }
        })
        pop.showPop(activity.window.decorView)
        assertTrue(pop.isShowing)
        assertEquals(0.5f, activity.window.attributes.alpha)

        val view = pop.contentView
        fun tap(id: Int) = view.findViewById<View>(id).performClick()
        // createdFromResId tells which drawable resource a view's background was inflated from.
        // This is how selection is read, since the popup keeps no other selection state on the
        // views.
        fun background(id: Int) = shadowOf(view.findViewById<View>(id).background).createdFromResId
        assertEquals(R.drawable.bg_picker_pop_unselect, background(R.id.tv_origin_all))
        tap(R.id.tv_origin_cloud)
        tap(R.id.tv_type_video)

        assertEquals(listOf(R.drawable.bg_picker_pop_unselect, R.drawable.bg_picker_pop_selected, R.drawable.bg_picker_pop_unselect),
            listOf(R.id.tv_origin_all, R.id.tv_origin_cloud, R.id.tv_origin_local).map(::background))
        assertEquals(listOf(R.drawable.bg_picker_pop_unselect, R.drawable.bg_picker_pop_unselect, R.drawable.bg_picker_pop_selected),
            listOf(R.id.tv_type_all, R.id.tv_type_image, R.id.tv_type_video).map(::background))
        // origin and type belong to the companion, so every popup shares them and they outlive
        // this popup.
        assertEquals(DicmPopupWindow.Companion.Origin.ORIGIN_CLOUD.value to DicmPopupWindow.Companion.Type.TYPE_VIDEO.value,
            DicmPopupWindow.origin to DicmPopupWindow.type)

        tap(R.id.tv_confirm)
        assertEquals(false, showingAtConfirm)
        assertFalse(pop.isShowing)
        assertEquals(1f, activity.window.attributes.alpha)
    }

    @Test fun closeDismissesWithoutCallingBack() {
        val pop = DicmPopupWindow(activity)
        var confirmed = false
        pop.setCallBack(object : DicmPopupWindow.CallBack {
            override fun confirm() {
                confirmed = true
            }
        })
        pop.showPop(activity.window.decorView)
        pop.contentView.findViewById<View>(R.id.iv_picker_close).performClick()
        assertFalse(pop.isShowing)
        assertFalse(confirmed)
    }
}
