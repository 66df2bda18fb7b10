package media

import androidx.appcompat.app.AppCompatActivity
import app.file.FileHelper
import app.file.viewmodel.FileViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.RcApp
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.network.helper.NetHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's media lists: the local media the preview pages through, the member's cloud resources
 * and the local media waiting to be registered; and the registering of a local media with the
 * cloud.
 */
object MediaRepository {
    /** The local media the preview pages through; the screen opening the preview fills it. */
    val mediaList: MutableList<LocalMedia?> = mutableListOf()

    /** The member's cloud resources as the server last listed them. */
    val resourceList: MutableList<ResourceEntity.DataBean?> = mutableListOf()

    /** Local media waiting to be registered with the cloud. */
    val pendingMedia: MutableList<LocalMedia?> = mutableListOf()

    /**
     * Registers [mediaTmp] with the cloud: its file (FileHelper.getFileByLocalMedia) and its
     * params (FileHelper.collectMediaParams, with [albumCode]) go to the server's resource create,
     * then [resourceList] is read again from the server. With [checkFavor] the server's list is
     * read first, and a media already in it is not sent again. [callBack] gets, on the main
     * thread, whether the media is in the cloud and a message to show.
     */
    fun requestMediaAction(
        activity: AppCompatActivity?,
        albumCode: String? = null,
        checkFavor: Boolean = false,
        mediaTmp: LocalMedia?,
        callBack: (Boolean, String) -> Unit
    ) {
        val media = mediaTmp ?: return callBack(false, text(R.string.preview_media_missing))
        pendingMedia.add(media)
        CoroutineScope(Dispatchers.Main).launch {
            val result = runCatching { register(media, albumCode, checkFavor) }
            pendingMedia.remove(media)
            // A screen closed meanwhile gets no answer.
            if (activity?.isFinishing == true) return@launch
            result.onSuccess { (ok, message) -> callBack(ok, message) }
                .onFailure { callBack(false, text(R.string.preview_network_error)) }
        }
    }

    private suspend fun register(media: LocalMedia, albumCode: String?, checkFavor: Boolean): Pair<Boolean, String> {
        val key = FileHelper.buildMediaKey(media)
        if (checkFavor) {
            refreshResources()?.let { return false to it }
            if (resourceList.any { it?.resource_name == key }) return true to text(R.string.preview_media_uploaded)
        }
        val file = suspendCoroutine<File?> { cont -> FileHelper.getFileByLocalMedia(media) { cont.resume(it) } }
        if (file == null || !file.isFile) return false to text(R.string.preview_media_missing)
        val params = suspendCoroutine<Map<String, String>> { cont ->
            FileHelper.collectMediaParams(media, albumCode) { cont.resume(it) }
        }
        val parts = params.map { (name, value) -> MultipartBody.Part.createFormData(name, value) } +
            MultipartBody.Part.createFormData(
                "file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file)
            )
        val created = FileViewModel.fileService().uploadSingle(parts)
        if (created?.success != true) return false to (created?.message ?: text(R.string.preview_network_error))
        refreshResources()?.let { return false to it }
        return true to text(R.string.preview_upload_success)
    }

    /** Reads the member's resources from the server into [resourceList]; the error to show, or null. */
    private suspend fun refreshResources(): String? {
        val body = NetHelper.getRequestBody(HashMap<String, Any>()) ?: return text(R.string.preview_network_error)
        val resources = FileViewModel.fileService().getResources(body)
        if (resources.success != true) return resources.message ?: text(R.string.preview_network_error)
        resourceList.clear()
        resourceList.addAll(resources.data.orEmpty())
        return null
    }

    private fun text(id: Int): String = RcApp.getAppContext()?.getString(id) ?: ""
}
