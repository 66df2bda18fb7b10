package app.util

import android.os.Handler
import android.os.Looper

/** Runs work later on the main thread. */
object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayed(r: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(r, delayMillis)
    }
}
