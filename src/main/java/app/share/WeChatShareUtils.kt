/*
 * Builds WeChat SDK request objects for sharing text, images, music, video, webpages and mini
 * programs, and for login authorization, launching a mini program and payment, then hands each one
 * to WeChatApi.getApi().sendReq. Most share methods fill a media object, wrap it in a
 * WXMediaMessage and pass it to buildRequest, which sets the transaction, message and scene;
 * shareMiniProgram builds its request itself. shareLocalMedia and shareLink are higher-level entry
 * points that choose among these: videos are uploaded through MediaRepository and shared by their
 * cloud URI, while images are shared by local path or content URI. The instance helpers turn a
 * file into a FileProvider URI and grant WeChat read access to it.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.event.UploadEvent
import app.file.FileHelper
import app.image.BitmapUtils
import app.util.ThreadUtils
import app.util.ToastUtil
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.RcApp
import com.weltania.cloudmemory.entity.PayOrderEntity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weltania.cloudmemory.loader.utils.SdkVersionUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaRepository
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Nearly all behaviour lives in the companion object, so callers use it statically; only fileToUri
 * and grantFileAccess need an instance.
 */
class WeChatShareUtils {

    /**
     * These members share no mutable state, apart from the MediaRepository lists that
     * shareLocalMedia and shareCloudVideo read and clear.
     */
    companion object {

        /**
         * The title and description constants are reused by shareLink and shareCloudVideo, so
         * changing them changes the text of every high-level share.
         */
        const val SHARE_TITLE_IMAGE = "分享给你一个好看的图片"
        const val SHARE_TITLE_VIDEO = "分享给你一个好看的视频"
        const val SHARE_DESCRIPTION = "云储相册守护您的回忆"
        /**
         * 128 * 256 = 32768, passed as the size limit to BitmapUtils.compressToSizeLimit for the
         * music and image thumbnails.
         */
        private const val THUMB_BITMAP_SIZE = 128 * 256L

        /**
         * 分享视频文件_微信
         * @param path           视频文件路径。
         * @param title          视频标题。
         * @param description    视频描述。
         * @param scene          场景标识，用于标识分享到不同的场景。
         * @param transaction    事务标识，用于标识当前分享事务。
         */
        fun shareVideoFile(
            path: String,
            title: String,
            description: String,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_VIDEO_WECHAT"
        ) {
            // Any exception, including one from decoding the thumbnail, is only printed; unlike
            // shareVideo, no toast is shown here.
            try {
                // 初始化一个文件，此处以本地文件为例
                val gameVideoFileObject = WXGameVideoFileObject()
                // The video is referenced by its local file path, so the file must still exist
                // when WeChat reads it.
                gameVideoFileObject.apply {
                    filePath = path
                }

                // 用WXMediaMessage.IMediaObject的subclass实例来初始化一个WXMediaMessage对象
                val msg = WXMediaMessage()
                // The thumbnail is decoded from the same video path, scaled to 150 by 150, before
                // the message fields are set.
                msg.setThumbImage(BitmapUtils.decodeScaledFile(path, 150, 150, true))
                msg.apply {
                    this.title = title
                    this.description = description
                    mediaObject = gameVideoFileObject
                }

                val req = buildRequest(transaction, msg, scene)
                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 分享视频_微信
         * @param videoUrl       视频 URL。
         * @param title          视频标题。
         * @param description    视频描述。
         * @param thumbBmp       缩略图。
         * @param videoType      视频类型：0 为普通链接，其他为低带宽链接。
         * @param scene          场景标识，用于标识分享到不同的场景。
         * @param transaction    事务标识，用于标识当前分享事务。
         */
        fun shareVideo(
            videoUrl: String,
            title: String,
            description: String,
            thumbBmp: Bitmap,
            @IntRange(from = 0, to = 1) videoType: Int = 0,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_VIDEO_WECHAT"
        ) {
            // A failure while building or sending is printed and the user is told that WeChat
            // could not be opened.
            try {
                // 初始化一个 WXVideoObject，填写 url
                val videoObj = WXVideoObject()

                // 根据 videoType 判断要使用 URL 还是 LowBandUrl
                when (videoType) {
                    // Only 0 selects videoUrl; every other value, including ones outside the
                    // annotated 0..1 range, which is a lint hint and not checked at run time,
                    // selects videoLowBandUrl.
                    0 -> // videoType == 0 表示普通视频链接
                        videoObj.videoUrl = videoUrl
                    else -> // 其他值表示低带宽视频链接
                        videoObj.videoLowBandUrl = videoUrl
                }

                // 用 WXVideoObject 初始化一个 WXMediaMessage 对象
                val msg = WXMediaMessage(videoObj)
                msg.title = title
                msg.description = description

                // 普通视频使用默认图标作为缩略图
                if (videoType == 0) {
                    // The thumbnail comes from the ic_share_launcher drawable converted to PNG
                    // bytes, and only for type 0, so a low-band share carries no thumb data.
                    msg.thumbData = BitmapUtils.resourceToPngBytes(R.drawable.ic_share_launcher)
                }

                // 构造 SendMessageToWX 的请求
                val req = buildRequest(transaction, msg, scene)

                // shareCloudVideo and shareLink both end here with videoType 0, so both always get
                // the launcher-icon thumbnail.
                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("打开微信失败")
            }
        }

        /**
         * 分享链接_微信
         * @param webpageUrl  链接地址。
         * @param title       链接标题。
         * @param description 链接描述。
         * @param thumbBmp    链接的缩略图。
         * @param scene       分享场景（默认为好友）。
         * @param transaction 事务标识（默认为 "SHARE_WEBPAGE_WECHAT"）。
         */
        fun shareWebpage(
            webpageUrl: String,
            title: String,
            description: String,
            thumbBmp: Bitmap,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_WEBPAGE_WECHAT"
        ) {
            // Errors are only printed here, with no toast, unlike shareVideo and shareMusic.
            try {
                // 初始化一个 WXWebpageObject，填写url
                val webpage = WXWebpageObject()
                webpage.webpageUrl = webpageUrl

                // 用 WXWebpageObject 初始化一个 WXMediaMessage 对象
                val msg = WXMediaMessage(webpage)
                msg.apply {
                    this.title = title
                    this.description = description
                    // Every webpage share uses the ic_share_launcher drawable as its thumbnail.
                    thumbData = BitmapUtils.resourceToPngBytes(R.drawable.ic_share_launcher)
                }

                // 构造 SendMessageToWX 的请求
                val req = buildRequest(transaction, msg, scene)

                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 微信授权登录，向微信发送授权请求
         */
        fun sendAuth(
            scope: String = "snsapi_userinfo",
            state: String = "AUTH_LOGIN_WECHAT_STATE"
        ) {
            // The state string is sent with the request and returned in WeChat's auth response, so
            // whatever handles that response can match it.
            val req = SendAuth.Req().apply {
                this.scope = scope
                this.state = state
            }
            // Not wrapped in try, so an exception from sendReq reaches the caller.
            WeChatApi.getApi().sendReq(req)
        }

        /**
         * 分享音乐_微信
         * @param musicUrl 音乐链接
         * @param title 标题
         * @param description 描述
         * @param thumbBmp 缩略图
         * @param scene 分享场景
         * @param transaction 事务标识
         * @param type 分享类型：0-默认URL 1-低带宽URL 2-数据URL 3-低带宽数据URL
         */
        fun shareMusic(
            musicUrl: String,
            title: String,
            description: String,
            thumbBmp: Bitmap,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_MUSIC_WECHAT",
            @IntRange(from = 0, to = 3) type: Int = 0
        ) {
            // A failure is printed and reported with the same toast as shareVideo.
            try {
                // 初始化一个 WXMusicObject，填写 url
                val music = WXMusicObject().apply {
                    // The single musicUrl fills exactly one field chosen by type; a value outside
                    // 0..3 matches no branch, so the music object is sent with no URL set.
                    when (type) {
                        0 -> this.musicUrl = musicUrl
                        1 -> musicLowBandUrl = musicUrl
                        2 -> musicDataUrl = musicUrl
                        3 -> musicLowBandDataUrl = musicUrl
                    }
                }

                // 用 WXMusicObject 初始化一个 WXMediaMessage 对象
                val msg = WXMediaMessage().apply {
                    mediaObject = music
                    this.title = title
                    this.description = description
                    // The passed bitmap is compressed under the 32768 limit before it becomes the
                    // thumbnail.
                    thumbData = BitmapUtils.compressToSizeLimit(thumbBmp, THUMB_BITMAP_SIZE, true)
                }

                // 构造 SendMessageToWX 的请求
                val req = buildRequest(transaction, msg, scene)

                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("打开微信失败")
            }
        }

        /**
         * 分享文本_微信
         *
         * @param text        要分享的文本内容。
         * @param scene       分享的目标场景 (默认为会话)。
         * @param transaction 事务标识，用于返回分享结果的回调。
         */
        fun shareText(
            text: String,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_TEXT_WECHAT"
        ) {
            try {
                // 初始化 WXTextObject 对象并设置要分享的文本内容
                val textObject = WXTextObject()
                // Empty text returns early with a toast, so no request is built or sent.
                if (text.isEmpty()) {
                    ToastUtil.show("文本内容为空")
                    return
                }
                textObject.text = text

                // 初始化 WXMediaMessage 对象，将文本对象作为媒体消息内容
                val mediaMessage = WXMediaMessage().apply {
                    // A plain text message has no title, description or thumbnail.
                    mediaObject = textObject
                }

                // 构造 SendMessageToWX 的请求
                val req = buildRequest(transaction, mediaMessage, scene)

                WeChatApi.getApi().sendReq(req)

            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("打开微信失败")
            }
        }

        /**
         * 启动微信小程序
         */
        fun launchMiniProgram(
            path: String = "",
            @IntRange(from = 0, to = 2) miniprogramType: Int = WeChatConfig.getMiniProgramType(),
            id: String = "gh_xxxxxxxxxxxx" // 微信小程序原始id
        ) {
            // A failure is logged and the user is told, as for the shares.
            try {
                // userName takes the mini program's original id, not its display name.
                val req = WXLaunchMiniProgram.Req().apply {
                    userName = id  // 填小程序原始id
                    this.path = path  // 拉起小程序页面的路径
                    // The type defaults to WeChatConfig.getMiniProgramType(), read on each call
                    // that omits it.
                    this.miniprogramType = miniprogramType
                }
                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("打开微信失败")
            }
        }

        /**
         * 调起微信支付_微信
         */
        fun sendPayRequest(mWxPayEntity: PayOrderEntity.DataBean) {
            // 创建微信支付请求对象
            val req = PayReq().apply {
                // 设置支付请求所需的各个参数
                appId = mWxPayEntity.weChat_app_id
                // Each value is copied unchanged from the order entity; nothing is checked here,
                // and sendReq is not wrapped in try, so a failure reaches the caller.
                partnerId = mWxPayEntity.weChat_partner_id
                prepayId = mWxPayEntity.weChat_prepay_id
                packageValue = mWxPayEntity.weChat_package
                nonceStr = mWxPayEntity.weChat_nonce_str
                timeStamp = mWxPayEntity.weChat_timestamp
                sign = mWxPayEntity.weChat_sign
            }
            // 将支付请求发送给微信
            WeChatApi.getApi().sendReq(req)
        }

        /**
         * 分享图片_微信
         * @param bmp  原始图片的 Bitmap
         * @param targetSize  目标压缩大小（字节）
         * @param thumb  缩略图
         * @param scene  分享场景
         * @param transaction  事务标识
         */
        fun shareImage(
            bmp: Bitmap,
            targetSize: Int = (10 * 1024 * 1024), // 目标压缩大小（字节）
            thumb: Bitmap? = null, // 缩略图
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_IMAGE_WECHAT"
        ) {
            // Each call creates its own scope on the main dispatcher, so nothing here ties the
            // work to a screen's lifecycle; the request is sent only after compression finishes.
            try {
                // The try only covers starting the coroutine; an exception thrown inside the
                // launched block goes to its handler, which logs it as this catch does.
                CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                    // Compression runs on the IO dispatcher, and the result returns to the main
                    // thread before the message is built and sent.
                    val image =
                        withContext(Dispatchers.IO) { BitmapUtils.compressToSizeAndDecode(bmp, targetSize) }
                    // 创建微信图片对象和消息对象
                    val imageObject = WXImageObject(image)
                    val msg = WXMediaMessage().apply {
                        mediaObject = imageObject
                    }
                    // 设置缩略图
                    thumb?.let {
                        msg.thumbData =
                            BitmapUtils.compressToSizeLimit(it, THUMB_BITMAP_SIZE, true)
                    }
                    // 构建 SendMessageToWX 请求
                    val req = buildRequest(transaction, msg, scene)
                    WeChatApi.getApi().sendReq(req)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 分享本地图片_微信
         *
         * @param imagePath 本地图片路径
         * @param thumbBmp 缩略图
         * @param scene 分享场景
         * @param transaction 事务标识，用于区分不同的分享请求
         */
        fun shareLocalImage(
            imagePath: String,
            thumbBmp: Bitmap,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_IMAGE_WECHAT"
        ) {
            try {
                // Content URIs cannot be checked with File, so only plain paths must exist; for
                // example a missing "/x.jpg" shows a toast and returns.
                if (!PictureMimeType.isContent(imagePath) && !File(imagePath).exists()) {
                    ToastUtil.show("图片不存在")
                    return
                }
                // 创建微信图片对象和消息对象
                val imageObject = WXImageObject().apply {
                    this.imagePath = imagePath
                }
                // The thumbnail always comes from the ic_share_launcher drawable converted to PNG
                // bytes.
                val msg = WXMediaMessage().apply {
                    mediaObject = imageObject
                    thumbData =
                        BitmapUtils.resourceToPngBytes(R.drawable.ic_share_launcher)
                }

                // 构建 SendMessageToWX 请求
                val req = buildRequest(transaction, msg, scene)

                // 执行发送请求
                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show("打开微信失败")
            }
        }

        /**
         * 分享本地媒体资源_微信
         * @param activity Activity 上下文
         * @param media 要分享的本地媒体文件
         * @param bitmap 缩略图（可为空）
         * @param scene 分享场景
         */
        fun shareLocalMedia(
            activity: AppCompatActivity?,
            media: LocalMedia?,
            bitmap: Bitmap? = null,
            scene: Int = WXSceneSession
        ) {
            // 检查媒体文件是否存在
            if (media == null) {
                // A null media shows a toast and returns before any thumbnail or upload work.
                ToastUtil.show("您分享的内容不存在")
                return
            }
            // 如果缩略图为空，则使用默认启动图标
            val bitmapThumb = bitmap
                ?: (ContextCompat.getDrawable(RcApp.getAppContext()!!, R.mipmap.ic_launcher) as BitmapDrawable).bitmap

            // Videos are uploaded and then shared by cloud URI; every other mime type is shared as
            // an image.
            if (PictureMimeType.isHasVideo(media.mimeType)) {
                // 清理之前的资源缓存，避免干扰
                MediaRepository.pendingMedia.clear()
                // 将资源上传到 OSS
                MediaRepository.requestMediaAction(activity, null, true, media) { success, msg ->
                    // 发送事件通知
                    EventBus.getDefault().post(UploadEvent(true))
                    // An upload event is posted for every outcome. A message equal to this literal
                    // shares at once; any other success waits 300 ms before sharing; a failure
                    // shows the returned message.
                    if ("文件已经上传" == msg) {
                        // 分享云端存储的视频
                        shareCloudVideo(media, bitmapThumb, scene)
                    } else if (success) {
                        ThreadUtils.postDelayed(
                            { shareCloudVideo(media, bitmapThumb, scene) },
                            300L
                        )
                    } else {
                        ToastUtil.show(msg)
                    }
                }
            } else {
                // 分享图片文件
                if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(media.path)) {
                    // On Android Q and later, a content URI is passed straight to shareLocalImage;
                    // otherwise the media is resolved to a file first, and a null file or path
                    // means nothing is shared.
                    shareLocalImage(media.path, bitmapThumb, scene)
                } else {
                    // 获取文件对象并分享
                    FileHelper.getFileByLocalMedia(media) { file ->
                        file?.path?.let { shareLocalImage(it, bitmapThumb, scene) }
                    }
                }
            }
        }

        /**
         * 分享云端存储的视频资源
         * @param media 本地媒体文件信息
         * @param bitmap 缩略图
         * @param scene 分享场景
         */
        private fun shareCloudVideo(
            media: LocalMedia,
            bitmap: Bitmap,
            scene: Int
        ) {
            try {
                // 获取已上传到 OSS 的资源 URI，找不到时抛出异常
                val cloudResource = MediaRepository.resourceList.first { it?.resource_timestamp == (media.dateAddedTime * 1000) }
                // first throws when no resource matches; a matching null element gives an empty
                // URI. A media with dateAddedTime 5 matches a resource_timestamp of 5000.
                val ossUri = cloudResource?.oss_uri ?: ""

                // 调用分享视频方法
                shareVideo(
                    ossUri,
                    SHARE_TITLE_VIDEO,
                    SHARE_DESCRIPTION,
                    bitmap,
                    0,
                    scene
                )
            } catch (e: Throwable) {
                // The stack trace is printed only in debug builds, but the user always gets the
                // not-found toast.
                if (RcApp.isDebug()) e.printStackTrace()
                ToastUtil.show("您分享的内容不存在")
            }
        }

        /**
         * 分享小程序_微信
         * @param path 小程序路径。
         * @param bitmap 缩略图
         * @param webpageUrl 小程序网页版URL。
         * @param title 小程序标题。
         * @param description 小程序描述。
         * @param id 小程序原始id
         * @param transaction 事务标识，用于区分不同的分享请求。
         * @param miniprogramType 小程序类型
         */
        fun shareMiniProgram(
            path: String = "",
            bitmap: Bitmap? = null,
            webpageUrl: String = "http://share.example",
            title: String = "",
            description: String = "",
            id: String = "gh_xxxxxxxxxxxx", // 小程序原始id
            transaction: String = "SHARE_MINI_PROGRAM_WECHAT",
            @IntRange(from = 0, to = 2) miniprogramType: Int = WeChatConfig.getMiniProgramType(),
        ) {
            // Errors are only printed; no toast is shown.
            try {
                // 创建小程序对象
                val miniProgramObj = WXMiniProgramObject().apply {
                    // webpageUrl is stored along with the mini program details, so the share has a
                    // web address besides the mini program path.
                    this.webpageUrl = webpageUrl
                    this.miniprogramType = miniprogramType
                    this.userName = id
                    this.path = path
                }

                // 初始化 WXMediaMessage 对象
                val msg = WXMediaMessage(miniProgramObj).apply {
                    this.title = title
                    this.description = description
                    bitmap?.let {
                        // This thumbnail limit, 122880, is larger than THUMB_BITMAP_SIZE, 32768;
                        // with no bitmap, no thumb data is set.
                        this.thumbData =
                            BitmapUtils.compressToSizeLimit(it, 122880L, true)
                    }
                }

                // 构造请求
                val req = SendMessageToWX.Req().apply {
                    this.transaction = transaction
                    // The request is built here instead of by buildRequest, and its scene is fixed
                    // to WXSceneSession because the method takes no scene parameter.
                    this.message = msg
                    // 发送到聊天界面
                    this.scene = WXSceneSession
                }

                // 调用微信API发送请求
                WeChatApi.getApi().sendReq(req)
            } catch (e: Exception) {
                // Any error, such as one from thumbnail compression, stops the share silently
                // apart from the printed trace.
                e.printStackTrace()
            }
        }

        /**
         * 分享网站链接，根据是否是视频类型决定分享视频或网页链接
         *
         * @param url 分享的网页或视频的URL地址
         * @param isVideo 是否是视频类型
         * @param bitmap 分享时使用的缩略图（若不提供则使用默认应用图标）
         * @param scene 分享到微信的场景
         * @param transaction 事务标识，用于区分不同的分享请求
         */
        fun shareLink(
            url: String?,
            isVideo: Boolean? = null,
            bitmap: Bitmap? = null,
            scene: Int = WXSceneSession,
            transaction: String = "SHARE_WEBPAGE_WECHAT"
        ) {
            // 检查链接是否为空，如果为空则弹出提示
            if (url.isNullOrEmpty()) {
                // Null and empty URLs both end here, before any thumbnail is loaded.
                ToastUtil.show("您分享的内容不存在")
                return
            }

            // A null isVideo counts as false, so it gives the image title and a webpage share.
            val title = if (isVideo == true) SHARE_TITLE_VIDEO else SHARE_TITLE_IMAGE
            // Without a caller bitmap, the launcher mipmap is taken from the application context
            // and cast to BitmapDrawable.
            val bitmapThumb =
                bitmap ?: (ContextCompat.getDrawable(RcApp.getAppContext()!!, R.mipmap.ic_launcher) as BitmapDrawable).bitmap

            // Sharing happens only when a thumbnail bitmap is available; otherwise the method
            // returns without any message.
            if (bitmapThumb != null) {
                // 根据是否是视频链接选择分享方式
                if (isVideo == true) {
                    // 分享视频链接
                    shareVideo(
                        url,
                        title,
                        SHARE_DESCRIPTION,
                        bitmapThumb,
                        0,
                        scene
                    )
                } else {
                    // 分享网页链接
                    shareWebpage(
                        url,
                        title,
                        "云储相册，抓住你的回忆",
                        bitmapThumb,
                        scene,
                        transaction
                    )
                }
            }
        }

        /**
         * 发送微信请求 文章、图片、音乐、视频
         * @param transaction 事务指令
         * @param msg 微信媒体消息
         * @param scene 微信请求场景
         * @return SendMessageToWX.Req 对象
         */
        private fun buildRequest(
            transaction: String,
            msg: WXMediaMessage,
            scene: Int = WXSceneSession
        ): SendMessageToWX.Req = SendMessageToWX.Req().apply {
            // Every share that goes through here gets its transaction, message and scene from the
            // caller.
            this.transaction = transaction
            this.message = msg
            this.scene = scene
        }
    }

    /**
     * 将指定的文件转换成 URI 字符串
     * @param context 上下文对象
     * @param file 需要转换的文件对象
     * @return 文件对应的 URI 字符串，如果文件不存在则返回 null
     */
    fun fileToUri(context: Context, file: File): String? {
        // A missing file returns null before any URI is created or permission granted.
        if (!file.exists()) {
            return null
        }
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            "com.weltania.cloudmemory.WxNFileProvider",
            file
        )
        // Grants read access on this URI to the WeChat app package, so WeChat can open the file
        // through the content URI.
        context.grantUriPermission(
            "com.tencent.mm",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return uri.toString()
    }

    /**
     * 授予文件的访问权限
     * @param context 上下文对象
     * @param imagePath 文件的路径
     */
    fun grantFileAccess(context: Context, imagePath: String) {
        // The URI is discarded; the call is kept only for the read permission it grants, and a
        // missing file grants nothing.
        fileToUri(context, File(imagePath))
    }

}
