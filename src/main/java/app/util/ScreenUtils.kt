package app.util

import android.app.Activity
import android.content.Context

/** Screen sizes and the dimming of a screen behind a popup. */
object ScreenUtils {

    @JvmStatic
    fun pxToDp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Sets the activity window's alpha: 1f shows it fully, 0.5f dims it behind a popup. */
    fun setBackgroundAlpha(activity: Activity, alpha: Float) {
        val window = activity.window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }
}
