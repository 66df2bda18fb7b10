package com.weltania.cloudmemory.loader.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** A time in milliseconds as "yyyy-MM-dd HH:mm" in the device time zone. */
    fun stampToDate(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMillis))

    /** A duration in milliseconds as "mm:ss", as the served picture selector writes it. */
    fun formatDurationTime(duration: Long): String =
        com.luck.picture.lib.tools.DateUtils.formatDurationTime(duration)
}
