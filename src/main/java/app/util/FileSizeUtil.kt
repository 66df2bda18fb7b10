package app.util

import java.util.Locale

object FileSizeUtil {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 5242880 -> "5.00MB". */
    fun formatSize(size: Long): String {
        if (size < 1024) return "${maxOf(size, 0)}B"
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }

    /** A mainland mobile number: 11 digits starting 13-19. */
    fun isValidPhone(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)
}
