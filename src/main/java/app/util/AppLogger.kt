/*
 * Error logs go under the caller's tag, debug logs under a fixed one.
 */
package app.util

import android.util.Log

/** The app's log. */
object AppLogger {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun log(msg: String) {
        Log.d("AppLogger", msg)
    }
}
