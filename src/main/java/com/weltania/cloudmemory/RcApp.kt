/*
 * Keeps the application context in a static field from onCreate on; before that getAppContext
 * returns null and isDebug returns false.
 */
package com.weltania.cloudmemory

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

class RcApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private var appContext: Context? = null

        fun getAppContext(): Context? = appContext

        /**
         * Reads the FLAG_DEBUGGABLE bit of the installed app, which is set for debuggable builds.
         */
        fun isDebug(): Boolean =
            appContext?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
    }
}
