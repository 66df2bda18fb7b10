/*
 * Copies a local file into shared storage and reports the outcome through callbacks on the main
 * thread. From Android Q, createUri inserts a MediaStore row in the images, video or downloads
 * collection and copyToUri streams the source file into that row. copyFileToMedia runs that pair
 * on the IO dispatcher, calling preBlock first and then successBlock or failBlock. saveFileToLocal
 * first lets the caller's ioBlock write the file: below Q straight into the destination directory,
 * and from Q into a temporary directory that is then copied into MediaStore.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSaver {

    companion object {

        /**
         * Returns false for a null uri, when no output stream can be opened, when the source file
         * is missing, or when any exception is thrown; otherwise it returns whatever
         * FileUtils.copyStream returns.
         */
        fun copyToUri(context: Context, sourceFilePath: String, uri: Uri?): Boolean {
            if (uri == null) return false
            val contentResolver = context.contentResolver
            var fis: FileInputStream? = null
            var fos: OutputStream? = null
            return try {
                // The target stream is opened before the source is checked, so a missing source
                // file still opens and closes the row with nothing written.
                fos = contentResolver.openOutputStream(uri) ?: return false
                fis = File(sourceFilePath).takeIf { it.exists() } ?.inputStream() ?: kotlin.run {
                    return false
                }
                FileUtils.copyStream(fos, fis)

            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                // This runs on every return path, including the early returns above, so any stream
                // that was opened gets closed.
                try {
                    fis?.close()
                    fos?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * Returns null below Android Q or for a blank relativePath; otherwise it returns the
         * result of ContentResolver.insert, which can itself be null. The display name is fileName
         * plus the type's extension, so "photo" with PNG gives "photo.png".
         */
        fun createUri(
            context: Context,
            fileName: String,
            fileType: FileType,
            relativePath: String = Environment.DIRECTORY_DCIM
        ): Uri? {
            // 低于Android Q，返回null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null

            // 文件所在路径为空则返回null
            if(relativePath.isBlank()){
                return null
            }
            val contentResolver = context.contentResolver
            val cv = ContentValues()
            return when (fileType) {
                FileType.JPG, FileType.PNG -> {
                    cv.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + fileType.extension)
                    cv.put(MediaStore.Images.Media.DESCRIPTION, fileName)
                    cv.put(MediaStore.Images.Media.MIME_TYPE, fileType.mimeType)
                    cv.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
                }
                FileType.MP4 -> {
                    cv.put(MediaStore.Video.Media.DISPLAY_NAME, fileName + fileType.extension)
                    cv.put(MediaStore.Video.Media.DESCRIPTION, fileName)
                    cv.put(MediaStore.Video.Media.MIME_TYPE, fileType.mimeType)
                    cv.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
                }
                FileType.APK -> {
                    cv.put(MediaStore.Downloads.DISPLAY_NAME, fileName + fileType.extension)
                    cv.put(MediaStore.Downloads.MIME_TYPE, fileType.mimeType)
                    cv.put(MediaStore.Downloads.RELATIVE_PATH, relativePath)
                    contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)
                }
                else -> throw IllegalArgumentException("不支持的文件类型")
            }
        }

        /**
         * Generates Java overloads for the trailing default parameters. The returned Job is the
         * caller's only handle to cancel the work.
         */
        @JvmOverloads
        fun copyFileToMedia(
            context: Context,
            sourceFilePath: String,
            fileName: String,
            fileType: FileType,
            relativePath: String = Environment.DIRECTORY_DCIM,
            successBlock: (uri: Uri) -> Unit = {},
            preBlock: () -> Unit = {},
            failBlock: () -> Unit = {}
        ): Job {
            // Only prints exceptions escaping the launched block, such as those thrown by the
            // callbacks, so they do not crash the app.
            val handler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
            return CoroutineScope(Dispatchers.Main).launch(handler) {
                preBlock.invoke()
                val pair = withContext(Dispatchers.IO) {
                    // A row MediaStore refuses (createUri throws) fails the copy like a null uri.
                    val uri = runCatching { createUri(context, fileName, fileType, relativePath) }.getOrNull()
                    val ret = copyToUri(context, sourceFilePath, uri)
                    // A row whose copy failed is removed, so no empty item is left in the gallery.
                    if (!ret) uri?.let { context.contentResolver.delete(it, null, null) }
                    Pair(ret, uri)
                }
                if (pair.first) {
                    // This is non-null here because copyToUri returns false whenever the uri is
                    // null.
                    successBlock(pair.second!!)
                } else {
                    failBlock()
                }
            }
        }

        /**
         * ioBlock must write the file at the path it receives and return true on success.
         * afterIoBlock is called only on the pre-Q path. Failure to create the directory, a false
         * result from ioBlock, or a failed MediaStore copy all end in failBlock.
         */
        fun saveFileToLocal(
            context: Context,
            fileType: FileType,
            fileName: String,
            fileExtension: String,
            desDirFile: File,
            tempDirFile: File,
            qFileRelativePath:String = Environment.DIRECTORY_DCIM,
            ioBlock: (filePath: String) -> Boolean,
            afterIoBlock: (filePath: String) -> Unit = {},
            preBlock: () -> Unit = {},
            successBlock: (Uri) -> Unit = {},
            failBlock: () -> Unit = {}
        ) = CoroutineScope(Dispatchers.Main).launch(block = {
            preBlock.invoke()
            val (ret, uri) = withContext(Dispatchers.IO) {
                when {
                    // Android Q 以下直接写入目标目录，否则先写入临时目录再复制到 MediaStore
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        // For example, fileName "img" with fileExtension ".jpg" gives img.jpg
                        // inside desDirFile.
                        val desFile = File(desDirFile, fileName + fileExtension)
                        var dirOk = true
                        if (!desDirFile.exists()) {
                            dirOk = desDirFile.mkdirs()
                        }
                        if (dirOk && ioBlock(desFile.absolutePath)) {
                            afterIoBlock(desFile.absolutePath)
                            // From Android N, sharing a file Uri with another app throws
                            // FileUriExposedException, so a content Uri is built instead. Its
                            // authority must match a FileProvider declared in the manifest.
                            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(context, "com.weltania.cloudmemory.WxNFileProvider", desFile)
                            } else {
                                Uri.fromFile(desFile)
                            }
                            return@withContext true to uri
                        }
                    }
                    else -> {
                        val imagePath = tempDirFile.absolutePath + File.separator + fileName + fileExtension
                        var dirOk = true
                        if (!tempDirFile.exists()) {
                            dirOk = tempDirFile.mkdirs()
                        }
                        if (dirOk && ioBlock(imagePath)) {
                            // Here the MediaStore display name is built from fileType.extension,
                            // not from fileExtension, so the two can differ.
                            val uri: Uri? = runCatching { createUri(context = context, fileName, fileType,qFileRelativePath) }.getOrNull()
                            if (copyToUri(context, imagePath, uri)) {
                                return@withContext true to uri
                            }
                            uri?.let { context.contentResolver.delete(it, null, null) }
                        }
                    }
                }
                // Reached when the directory cannot be created, when ioBlock returns false, or
                // when the Q copy fails.
                return@withContext false to null
            }
            if (ret) {
                // Both success paths produce a non-null uri, so this assertion holds whenever ret
                // is true.
                successBlock(uri!!)
            } else {
                failBlock()
            }
        })
    }

    /**
     * The extension is appended to the display name and the MIME type is stored in the MediaStore
     * row. createUri picks the collection by constant: images for JPG and PNG, video for MP4,
     * downloads for APK.
     */
    enum class FileType(val extension: String, val mimeType: String) {
        JPG(".jpg", "image/jpeg"),
        PNG(".png", "image/png"),
        MP4(".mp4", "video/mp4"),
        APK(".apk", "application/vnd.android.package-archive")
    }
}
