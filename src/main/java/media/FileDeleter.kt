package media

import android.app.Activity
import android.provider.MediaStore
import app.storage.StorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileDeleter {
    /**
     * Deletes the media file at [path] and its MediaStore row, off the main thread; [callBack] gets
     * on the main thread whether the file was deleted.
     */
    fun deleteFile(activity: Activity, path: String, callBack: (Boolean) -> Unit) {
        val resolver = activity.contentResolver
        CoroutineScope(Dispatchers.Main).launch {
            val ok = withContext(Dispatchers.IO) {
                val deleted = StorageHelper.deleteFile(path)
                if (deleted) {
                    runCatching {
                        resolver.delete(
                            MediaStore.Files.getContentUri("external"),
                            MediaStore.MediaColumns.DATA + "=?",
                            arrayOf(path)
                        )
                    }
                }
                deleted
            }
            callBack(ok)
        }
    }
}
