package com.weltania.cloudmemory.loader.utils

import android.os.Build

object SdkVersionUtils {
    /** True on Android 10 (Q) and later, where shared files are reached through content URIs. */
    fun checkedAndroid_Q(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
