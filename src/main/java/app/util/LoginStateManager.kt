package app.util

import android.content.Context
import com.weltania.cloudmemory.RcApp

/**
 * Whether a member is logged in: the token the server gave at login, kept across starts; the
 * network layer sends it with each request.
 */
object LoginStateManager {

    private const val FILE = "login_state"
    private const val KEY_TOKEN = "token"

    private fun prefs() = RcApp.getAppContext()?.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    var token: String?
        get() = prefs()?.getString(KEY_TOKEN, null)
        set(value) {
            prefs()?.edit()?.putString(KEY_TOKEN, value)?.apply()
        }

    fun isLogin(): Boolean = !token.isNullOrEmpty()

    fun clearLoginState() {
        token = null
    }
}
