/*
 * Each toast is shown only from the main thread; showInfo, showError and showHint all show the
 * same short toast.
 */
package app.util

import android.os.Looper
import android.widget.Toast
import com.weltania.cloudmemory.RcApp

/** Short toasts over the app context, from any thread. */
object ToastUtil {

    fun show(msg: String?) {
        val context = RcApp.getAppContext() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            // Off the main thread, show is reposted to the main looper with no delay, where it
            // passes the check above.
            ThreadUtils.postDelayed({ show(msg) }, 0)
        }
    }

    fun showInfo(msg: String) = show(msg)

    fun showError(msg: String) = show(msg)

    fun showHint(msg: String) = show(msg)
}
