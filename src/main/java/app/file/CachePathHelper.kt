package app.file

import com.weltania.cloudmemory.RcApp

object CachePathHelper {
    /** The app's cache folder: the external one when there is one, else the internal one; "" with no context. */
    fun getCachePath(): String {
        val context = RcApp.getAppContext() ?: return ""
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }
}
