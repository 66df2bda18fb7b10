/*
 * Uploads local files or content URIs to an OSS bucket and downloads objects into a local folder,
 * using the Alibaba OSS SDK with credentials fetched from an STS endpoint under the app's base
 * URL. Each transfer gets its client from createClient and attaches a progress callback. That
 * callback feeds the caller's block and a loading dialog, and the outcome arrives through success
 * and failure blocks. One progressDialog field is shared by both transfer methods, so starting a
 * transfer with a dialog closes the one still showing and replaces it. Downloads first map the
 * object name to a local file, refuse names that resolve outside the download folder, and reuse a
 * file already present.
 */
package app.alioss

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.AppLogger
import app.util.ToastUtil
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import androidx.documentfile.provider.DocumentFile
import com.weltania.cloudmemory.RcApp
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.widgets.dialog.PictureLoadingDialog
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream

/**
 * OSS 操作类
 */
object AliOssHelper {


    /**
     * Holds a client that is built on first access to instance, since the nested object is only
     * initialised then.
     */
    private object OssClientHolder {
        /**
         * with makes the credentials provider the receiver, so the this passed to OSSClient below
         * is that provider.
         */
        val instance = with(
            OSSAuthCredentialsProvider(stsServer),
        ) {
            // Same timeouts, concurrency and retry settings as createClient.
            val conf = ClientConfiguration()
            // 连接超时15秒。
            conf.connectionTimeout = 15 * 1000
            // socket超时15秒。
            conf.socketTimeout = 15 * 1000
            // 最大并发请求数5个。
            conf.maxConcurrentRequest = 5
            // 失败后最大重试次数2次。
            conf.maxErrorRetry = 2
            OSSClient(RcApp.getAppContext(), endpoint, this, conf)
        }
    }

    /**
     * Returns the SDK task, or null when neither source is given or building the request throws.
     * When both are given, file wins and its name becomes the object key; for a Uri the key is the
     * document's display name from getUriPath. Only setup errors are caught here; transfer errors
     * arrive through onFailure.
     */
    fun asyncUpload(
        context: Context,
        file: File? = null,
        fileUri: Uri? = null,
        isShowDialog: Boolean = true,
        successBlock: () -> Unit = {},
        progressBlock: (currentSize: Long, totalSize: Long) -> Unit,
        failBlock: () -> Unit = {},
    ): OSSAsyncTask<PutObjectResult>? {
        if (file == null && fileUri == null) {
            return null
        }
        kotlin.runCatching {
            val put: PutObjectRequest = if (file != null) {
                PutObjectRequest(bucketName, file.name, file.path)
            } else {
                PutObjectRequest(bucketName, getUriPath(context, fileUri).toString(), fileUri)
            }

            // 设置上传进度回调
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                AppLogger.e(TAG, "currentSize: $currentSize totalSize: $totalSize")
                progressBlock.invoke(currentSize, totalSize)
                // Writes to whichever dialog the shared field holds when progress arrives, which
                // may belong to a later transfer or be null after dismissProgressDialog.
                progressDialog?.setProgress("$currentSize / $totalSize")
            }
            if (isShowDialog) {
                // A dialog still showing is closed before the field is overwritten, so it is not
                // left open with no reference to it.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
                progressDialog = PictureLoadingDialog(context).also { it.show() }
            }
            return createClient().asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    AppLogger.e(TAG, "PutObject-UploadSuccess")
                    AppLogger.e(TAG, "ETag-" + result.eTag)
                    AppLogger.e(TAG, "RequestId- " + result.requestId)
                    progressDialog?.dismiss()
                    successBlock.invoke()
                }

                // Client-side errors only get a stack trace, while service errors have their
                // request id, error code, host id and raw message logged; either way the dialog is
                // closed and failBlock runs.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // 请求异常
                    clientException?.printStackTrace()
                    if (serviceException != null) {
                        // 服务异常
                        AppLogger.e(TAG, "RequestId-" + serviceException.requestId)
                        AppLogger.e(TAG, "ErrorCode-" + serviceException.errorCode)
                        AppLogger.e(TAG, "HostId-" + serviceException.hostId)
                        AppLogger.e(TAG, "RawMessage-" + serviceException.rawMessage)
                    }
                    progressDialog?.dismiss()
                    failBlock.invoke()
                }
            })
        }.getOrElse {
            return null
        }
    }

    /**
     * The local file depends on objectName alone, so the same name in two buckets maps to one
     * file. Null is returned whenever no network task starts. Of those early exits, failBlock runs
     * only for a rejected name, and successBlock only for a file already present.
     */
    fun downloadAliOssResource(
        context: Context,
        bucketName: String,
        objectName: String,
        isShowToast: Boolean = false,
        isShowDialog: Boolean = true,
        successBlock: (file: File) -> Unit = {},
        progressBlock: (currentSize: Long, totalSize: Long) -> Unit,
        failBlock: () -> Unit = {},
    ): OSSAsyncTask<GetObjectResult>? {
        val localFile = getLocalFile(objectName)
        // Example: objectName "../x" canonicalises to a path beside the cloudmemory folder, so it
        // is rejected before any request is made.
        if (!isInDownloadDir(localFile)) {
            failBlock.invoke()
            return null
        }
        // An existing file is treated as a finished download; its size and content are not
        // checked.
        if (localFile.exists()) {
            if (isShowToast) {
                ToastUtil.show("文件已经下载到本地")
            }
            successBlock.invoke(localFile)
            return null
        }
        // Storage not mounted ends the call with neither block invoked.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            if (isShowToast) {
                ToastUtil.show("未授予读写权限")
            }
            return null
        }
        var task: OSSAsyncTask<GetObjectResult>? = null
        kotlin.runCatching {
            val get = GetObjectRequest(bucketName, objectName)
            get.setProgressListener(OSSProgressCallback<GetObjectRequest> { request, currentSize, totalSize ->
                    AppLogger.e(TAG, "currentSize: $currentSize totalSize: $totalSize")
                    progressBlock.invoke(currentSize, totalSize)
                    progressDialog?.setProgress("$currentSize / $totalSize")
                })
            if (isShowDialog) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog?.dismiss()
                }
                progressDialog = PictureLoadingDialog(context).also { it.show() }
            }
            // 异步下载
            task = createClient().asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest?, GetObjectResult> {
                override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                    // 读取文件内容，result.getContentLength() 为文件总长度
                    val length = result.contentLength
                    // The whole object is held in memory in one array sized from contentLength,
                    // e.g. 3,000,000 bytes gives a 3,000,000-byte buffer.
                    val buffer = ByteArray(length.toInt())
                    var downloaded = 0
                    result.objectContent.use { content ->
                        while (downloaded < length) {
                            try {
                                // read may return fewer bytes than asked, so the loop keeps filling
                                // from the current offset until length bytes are in; -1 means the
                                // connection ended first.
                                val read = content.read(buffer, downloaded, length.toInt() - downloaded)
                                if (read < 0) throw EOFException()
                                downloaded += read
                            } catch (e: Exception) {
                                AppLogger.e(TAG, e.toString())
                                failBlock.invoke()
                                // use is inline, so this return leaves onSuccess while the stream
                                // is still closed; nothing is written to disk.
                                return
                            }
                        }
                    }
                    try {
                        // Parent folders are created first so FileOutputStream can open the path
                        // on a first download.
                        getLocalFile(objectName).parentFile?.mkdirs()
                        FileOutputStream(getLocalFile(objectName)).use { it.write(buffer) }
                        successBlock.invoke(getLocalFile(objectName))
                    } catch (e: Exception) {
                        AppLogger.e(TAG, e.toString())
                        // A partly written file would pass for a finished download next time.
                        getLocalFile(objectName).delete()
                        failBlock.invoke()
                    }
                }

                override fun onFailure(request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    failBlock.invoke()
                }
            })
        }
        // task stays null if anything inside runCatching threw before asyncGetObject returned,
        // because that failure is dropped.
        return task
    }

    /**
     * 获取文件名
     */
    fun getUriPath(context: Context?, uri: Uri?): String? {
        if (context != null && uri != null) {
            // Yields the provider's display name, not a filesystem path; null when either argument
            // is null or no name resolves.
            return DocumentFile.fromSingleUri(context, uri)?.name
        }
        return null
    }

    /**
     * Exposes the holder's single client; the transfer methods call createClient instead and get a
     * new client each time.
     */
    val instance: OSSClient
        get() = OssClientHolder.instance

    fun createClient(): OSSClient {
        // In debug builds SDK logging is switched on at every client creation.
        if (RcApp.isDebug()) {
            OSSLog.enableLog()
        }
        val provider = OSSAuthCredentialsProvider(stsServer)
        val conf = ClientConfiguration()
        // 连接超时15秒。
        conf.connectionTimeout = 15 * 1000
        // socket超时15秒。
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数5个。
        conf.maxConcurrentRequest = 5
        // 失败后最大重试次数2次。
        conf.maxErrorRetry = 2
        return OSSClient(RcApp.getAppContext(), endpoint, provider, conf)
    }

    /**
     * From API 24 the file sits under the app's external Downloads directory; below that, under
     * the shared external storage root. Both append cloudmemory and objectName, e.g. a/b.jpg
     * becomes …/cloudmemory/a/b.jpg.
     */
    fun getLocalFile(objectName: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        File("${RcApp.getAppContext()?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/$fileParentPg/$objectName")
    } else {
        File("${Environment.getExternalStorageDirectory().path}/$fileParentPg/$objectName")
    }

    /**
     * Clearing the field makes later progressDialog?. calls in progress callbacks do nothing.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Canonical paths resolve .. segments and symlinks. The trailing separator means the base
     * folder itself, as for an empty name, and siblings such as cloudmemory2 both fail. Any
     * exception while canonicalising yields false.
     */
    private fun isInDownloadDir(file: File): Boolean = kotlin.runCatching {
        val base = getLocalFile("").canonicalFile
        file.canonicalFile.path.startsWith(base.path + File.separator)
    }.getOrDefault(false)

    // 本地下载文件所在目录名
    const val fileParentPg = "cloudmemory"

    // OSS 存储桶的名称
    const val bucketName = "cloudmemory"

    private val TAG = "AliOssHelper"

    // endpoint是访问OSS的域名。为OSS Bucket所在地域对应的公网Endpoint耶可以是自定义域名
    private val endpoint get() = HttpManager.BASE_URL.removeSuffix("/")

    /**
     * The STS address is the base URL with sts appended directly, so it forms a separate path
     * segment only when BASE_URL ends in a slash.
     */
    private val stsServer get() = HttpManager.BASE_URL + "sts"

    // 图片加载框
    private var progressDialog: PictureLoadingDialog? = null
}
