package app.media

import java.io.File

object MediaUtils {

    val fileOps = FileOps

    object FileOps {
        /**
         * True when path is a directory, made with its parents if missing; false for null.
         */
        fun ensureDirectory(path: String?): Boolean = path != null && File(path).run { isDirectory || mkdirs() }
    }
}
