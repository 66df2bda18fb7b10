package app.storage

import java.io.File

object StorageHelper {
    /** Deletes one file; false when the path is blank, names no file or the delete fails. */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }

    /** Deletes a folder with everything in it; true when it is gone afterwards. */
    fun deleteDirectory(file: File): Boolean = file.deleteRecursively() || !file.exists()
}
