/*
 * Turns picked gallery media (LocalMedia) into local File objects and upload parameter maps, and
 * manages an app-specific upload cache folder. Plain paths are handed back as they are. Content
 * URIs on Android Q and later are copied on an IO coroutine into the cache folder, and the
 * resulting File reaches the callback on the main thread. collectMediaParams builds the upload
 * field map and, when EXIF coordinates pass its check, waits for a reverse geocode before calling
 * back. clearCache empties this folder along with the other cache folders, and deleteByLocalMedias
 * deletes the source files in the background.
 */
package app.file

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import androidx.annotation.RequiresApi
import app.location.GeocodeHelper
import app.storage.StorageHelper
import app.util.AppLogger
import com.amap.api.services.core.LatLonPoint
import com.weltania.cloudmemory.RcApp
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.tools.MediaUtils
import com.weltania.cloudmemory.loader.utils.PictureSelectorExternalUtils
import com.weltania.cloudmemory.loader.utils.SdkVersionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URISyntaxException
import java.util.HashMap

object FileHelper {
    val TAG = "FileHelper"
    /**
     * Computed once, when the object is first used, as an "upload" folder under the app's external
     * Downloads directory; the value ends in a slash.
     */
    private val cachePath = RcApp.getAppContext()?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + "/upload/"

    /**
     * mkdir creates only the last folder level, so the parent must already exist. The returned
     * path has no trailing slash, so callers add "/" themselves.
     */
    private fun ensureCacheDir(): String {
        val cacheFolder = File(cachePath)
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        }
        return cacheFolder.path
    }

    /**
     * A file URI returns its own path and ignores the target. A content URI is streamed into the
     * target. Any other scheme, or a stream that cannot be opened, yields null. FileUtils.copy
     * exists only from API 29, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun resolveUriToFile(uri: Uri, file: File): File? {
        when {
            uri.scheme == "file" -> return File(requireNotNull(uri.path))
            uri.scheme == "content" -> {
                val resolver = RcApp.getAppContext()!!.contentResolver
                val sourceStream: InputStream? = resolver.openInputStream(uri)
                if (sourceStream != null) {
                    // Both streams are closed either way; a copy that fails leaves no file behind
                    // and returns null, so no partial copy is taken for a cached one.
                    runCatching {
                        sourceStream.use { FileOutputStream(file).use { stream -> FileUtils.copy(it, stream) } }
                    }.onFailure {
                        file.delete()
                        return null
                    }
                    return file
                }
            }
        }
        return null
    }

    /**
     * For example, dateAddedTime 1650 and fileName "a.jpg" give "1650_a.jpg"; a null media gives
     * "null_null". The same key names the cache file and the resource_name field, so one media
     * item always maps to one cache file.
     */
    fun buildMediaKey(media: LocalMedia?): String = "${media?.dateAddedTime}_${media?.fileName}"

    fun buildLuckMediaKey(media: LocalMedia?): String = buildMediaKey(media)

    /**
     * Each directory delete is wrapped on its own, so a failure on the first still lets the second
     * run. Without an app context nothing is cleared.
     */
    fun clearCache() {
        RcApp.getAppContext() ?: return
        runCatching {
            val file = File(cachePath)
            StorageHelper.deleteDirectory(file)
        }
        runCatching {
            val file = File(CachePathHelper.getCachePath())
            StorageHelper.deleteDirectory(file)
        }
        PictureCacheManager.deleteAllCacheDirFile(RcApp.getAppContext())
    }

    /**
     * With no context or an empty list it returns without calling callBack. Null entries are
     * skipped. One failed delete turns the result false, but the loop still tries the rest.
     * runCatching only covers starting the coroutine; launch returns at once and the callback
     * comes later on Main.
     */
    fun deleteByLocalMedias(list: List<LocalMedia?>?, callBack: (Boolean) -> Unit) {
        if (RcApp.getAppContext() == null || list.isNullOrEmpty()) return
        val exception = runCatching {
            CoroutineScope(Dispatchers.Main).launch {
                var mSuccess = true
                withContext(Dispatchers.IO) {
                    for (media in list) {
                        media?.let {
                            val deleteFile = StorageHelper.deleteFile(it.path)
                            if (!deleteFile) {
                                mSuccess = false
                            }
                        }
                    }
                }
                callBack(mSuccess)
            }
        }
        exception.onFailure { callBack(false) }
    }

    /**
     * Decision order: a non-content path is wrapped directly; a content path below Q uses
     * realPath; on Q and later a cached copy is reused if present, otherwise the URI is copied.
     * The callback may therefore run synchronously or later on the main thread.
     */
    fun getFileByLocalMedia(media: LocalMedia?, callBack: (File?) -> Unit = {}) {
        if (media == null || RcApp.getAppContext() == null || media.path.isNullOrEmpty()) {
            callBack(null)
            return
        }
        if (!PictureMimeType.isContent(media.path)) {
            callBack(File(media.path))
            return
        }
        if (PictureMimeType.isContent(media.path) && !SdkVersionUtils.checkedAndroid_Q()) {
            try {
                callBack(File(media.realPath))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                callBack(null)
            }
            return
        }
        // Named by buildMediaKey, so a repeated request for the same media hits the exists check
        // instead of copying again.
        val file = File("${ensureCacheDir()}/${buildMediaKey(media)}")
        if (file.exists()) {
            AppLogger.e(TAG, "file: 已存在 ${file.path}")
            callBack(file)
            return
        }

        // The copy runs on IO and callBack runs back on Main. result stays null if the copy throws
        // or resolves nothing.
        CoroutineScope(Dispatchers.Main).launch {
            var result: File? = null
            withContext(Dispatchers.IO) {
                if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(media.path)) {
                    val catch = runCatching {
                        val uri = Uri.parse(media.path)
                        result = resolveUriToFile(uri, file)
                        AppLogger.e(TAG, "file: success ${result?.path}")
                    }
                    catch.onFailure {
                        it.printStackTrace()
                        AppLogger.e(TAG, "file: fail----0000")
                    }
                }
            }
            callBack(result)
        }
    }


    /**
     * Same flow as getFileByLocalMedia, but it reads compressPath. Below Q it wraps compressPath
     * itself. On Q and later the cache file is named by fileName alone and is not checked for
     * existence, so each call copies again over any earlier file.
     */
    fun getFileByLuckMedia(media: LocalMedia?, callBack: (File?) -> Unit = {}) {
        if (media == null || RcApp.getAppContext() == null || media.compressPath.isNullOrEmpty()) {
            callBack(null)
            return
        }
        if (!PictureMimeType.isContent(media.compressPath)) {
            callBack(File(media.compressPath))
            return
        }
        if (PictureMimeType.isContent(media.compressPath) && !SdkVersionUtils.checkedAndroid_Q()) {
            try {
                callBack(File(media.compressPath))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                callBack(null)
            }
            return
        }
        val file = File("${ensureCacheDir()}/${media.fileName}")
        CoroutineScope(Dispatchers.Main).launch {
            var result: File? = null
            withContext(Dispatchers.IO) {
                if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(media.compressPath)) {
                    val catch = runCatching {
                        val uri = Uri.parse(media.compressPath)
                        result = resolveUriToFile(uri, file)
                        AppLogger.e(TAG, "file: success ${result?.path}")

                    }
                    catch.onFailure {
                        it.printStackTrace()
                        AppLogger.e(TAG, "file: fail----0000")
                    }
                }
            }
            callBack(result)
        }
    }


    /**
     * 打印查看缓存文件夹
     */
    fun logCachedFiles() {
        // Logs every entry in the upload cache folder when it exists as a directory.
        val file = File(cachePath)
        if (file.exists() && file.isDirectory) {
            val files = file.listFiles()
            files.forEach {
                AppLogger.e(TAG, "--存储的照片--${it.path}")
            }
        }

    }


    /**
     * callBack runs once: synchronously when there are no usable coordinates, otherwise from the
     * geocode callback. A null media returns without calling back. The type check tests for video
     * first, then a parent folder named exactly "Screenshots"; anything else is "01".
     */
    fun collectMediaParams(media: LocalMedia?, albumCode: String? = null, resourceRemark: String? = null, callBack: (params: HashMap<String, String>) -> Unit) {
        if (media == null) return
        val params = HashMap<String, String>()
        val photoFolder = media.parentFolderName
        AppLogger.e(TAG, "所在文件夹 : ${photoFolder}")
        val type = if (PictureMimeType.isHasVideo(media.mimeType)) "02" else if (photoFolder == "Screenshots") "03" else "01"

        albumCode?.let {
            params["album_code"] = albumCode
        }
        // resource_unique_identifier
        if (media.bucketId != -1L) {
            // Set only when bucketId is not -1.
            params["resource_unique_identifier"] = media.bucketId.toString()
        }
        params["resource_name"] = buildMediaKey(media)
        // 转换为毫秒
        params["resource_timestamp"] = (media.dateAddedTime * 1000).toString()
        // 类型 01：图片，02：视频，03：截屏
        params["resource_type"] = type
        // 视频时长 毫秒
        if (media.duration > 0) {
            AppLogger.e(TAG, "视频时长 毫秒: ${media.duration}")
            params["video_duration"] = media.duration.toString()
        }
        // 备注
        if (!resourceRemark.isNullOrEmpty()) {
            params["resource_remark"] = resourceRemark
        }
        // 是否为gif 0否 1是
        if (PictureMimeType.isGif(media.mimeType)) {
            params["dynamic_graph"] = "1"
        }
        //是否为长图 0否 1是
        if (MediaUtils.isLongImg(media)) {
            params["long_graph"] = "1"
        }
        //经纬度等
        val latLngArray = PictureSelectorExternalUtils.getLatLng(PictureSelectorExternalUtils.getExifInterface(RcApp.getAppContext(), media.path))
        val longitude = latLngArray[0]
        val latitude = latLngArray[1]
        AppLogger.e(TAG, "经纬度： $longitude/$latitude")
        // Location fields are added only when both values exceed 1 and the geocode returns an
        // address. They are then written together into the same map before callBack, so a null
        // address still calls back, just without them.
        if (longitude > 1 && latitude > 1) {
            GeocodeHelper.reverseGeocode(LatLonPoint(latitude, longitude)) { mAddress ->
                mAddress?.let {
                    AppLogger.e(TAG, "mAddress： ---${mAddress.province}${mAddress.city}${mAddress.district}${mAddress.township} ")
                    AppLogger.e(TAG, "formatAddress： ---${mAddress.formatAddress}")
                    params["resource_longitude"] = longitude.toString()
                    params["resource_latitude"] = latitude.toString()
                    params["resource_province"] = mAddress.province
                    params["resource_city"] = mAddress.city
                    params["resource_district"] = mAddress.district
                    params["resource_town"] = mAddress.township
                    params["resource_detailed_address"] = mAddress.formatAddress
                    AppLogger.e(TAG, "latitude： ---${longitude} longitude: ${latitude}")
                }
                callBack(params)
            }
        }else{
            callBack(params)
        }
    }

}
