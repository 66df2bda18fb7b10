/*
 * Shows a full-screen pager over the locally stored media in MediaRepository.mediaList, starting
 * at the index passed as click_position. Each page shows a video, GIF, long image or ordinary
 * image, picking the view from the mime type and image size. clickPosition follows the selected
 * page, and every bottom-bar action (favorite, add to album, delete, share) reads its item from
 * mediaList at that index. Favorite and add need a server resource_code, found in
 * MediaRepository.resourceList by comparing resource_name with FileHelper.buildMediaKey; if there
 * is none, MediaRepository.requestMediaAction runs first and the lookup is repeated.
 */
package com.weltania.cloudmemory.loader.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import click.ViewLazyClickListener
import click.lazyClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityImagePreviewBinding
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.ResourceEntity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.weltania.cloudmemory.loader.engine.GlideEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.weltania.cloudmemory.loader.utils.DateUtils
import com.luck.picture.lib.tools.MediaUtils
import com.weltania.cloudmemory.loader.utils.SdkVersionUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.widgets.dialog.ShareBottomDialog
import com.weltania.cloudmemory.widgets.pop.PickAlbumPopupWindow
import event.LoadingEvent
import media.FileDeleter
import app.file.FileHelper
import media.MediaRepository
import org.greenrobot.eventbus.EventBus
import app.util.AppLogger
import app.util.ScreenUtils
import app.util.SharedPrefHelper
import app.util.ToastUtil
import app.file.viewmodel.FileViewModel
import java.io.File

/**
 * 描述：本地大图预览
 */
class PicLocPreviewActivity : BaseActivity<ActivityImagePreviewBinding>(), ViewLazyClickListener {
    /**
     * Adapter built in logic; it is given MediaRepository.mediaList, so onActivityResult only has
     * to call notifyDataSetChanged after removing an item from that list.
     */
    private var mViewPageAdapter: LocalAdapter? = null
    /**
     * Share sheet created fresh on each share click; its dismiss listener calls recycle on it.
     */
    private var shareBottomDialog: ShareBottomDialog? = null
    /**
     * Created in logic before any click listener is attached, so showAddToAlbumPop can rely on it
     * being set.
     */
    private var mPickAlbumPopupWindow: PickAlbumPopupWindow? = null
    /**
     * Index into MediaRepository.mediaList of the page on screen; logic sets it from the intent
     * and onPageSelected keeps it current.
     */
    private var clickPosition = 0

    /**
     * A missing or unreadable click_position extra leaves clickPosition at 0; an empty or null
     * media list shows a toast and closes the screen.
     */
    override fun logic() {
        runCatching {
            clickPosition = intent.getIntExtra("click_position", 0)
        }
        val mediaList = MediaRepository.mediaList
        if (mediaList.isNullOrEmpty()) {
            ToastUtil.show("数据异常")
            finish()
            return
        }
        val media = MediaRepository.mediaList[clickPosition]
        runCatching {
            // dateAddedTime is multiplied by 1000 before formatting, so a stored value of
            // 1600000000 becomes 1600000000000; a null media formats 0.
            binding.tvDate.text = DateUtils.stampToDate((media?.dateAddedTime ?: 0L) * 1000L)//拍摄的时间
        }
        // The page callback is registered after setCurrentItem, so the first page's date and
        // favorite icon are set here rather than in onPageSelected.
        checkFavor(media)
        mViewPageAdapter = LocalAdapter()
        binding.vpPicPreview.adapter = mViewPageAdapter
        mViewPageAdapter?.setNewInstance(MediaRepository.mediaList)
        // Passing false jumps straight to the page without animating through the earlier ones.
        binding.vpPicPreview.setCurrentItem(clickPosition, false)
        binding.vpPicPreview.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Records the new page in clickPosition, then refreshes the date label and the
            // favorite icon for that item.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                clickPosition = position
                runCatching {
                    val pageMedia = MediaRepository.mediaList[clickPosition]
                    // The !! throws for a null entry, and runCatching swallows it, so the date
                    // label keeps its previous text.
                    binding.tvDate.text = DateUtils.stampToDate(pageMedia!!.dateAddedTime * 1000L)//拍摄的时间
                }
                checkFavor(MediaRepository.mediaList[clickPosition])
            }
        })

        mPickAlbumPopupWindow = PickAlbumPopupWindow(this)
        // The shared bottom bar layout is hidden by default, so it is made visible before its four
        // buttons get this activity as their lazy-click listener.
        binding.bottomLl.bottomRoot.visibility = View.VISIBLE
        binding.bottomLl.logicAdd.setOnClickListener(this)
        binding.bottomLl.logicFavor.setOnClickListener(this)
        binding.bottomLl.logicDelete.setOnClickListener(this)
        binding.bottomLl.logicShare.setOnClickListener(this)
        binding.ivPicBack.setOnClickListener(this)
    }

    /**
     * Finds the resource whose resource_name equals the media key. A collection of 0 or null shows
     * the empty favorite icon, and any other value, such as 1, shows the filled one. When no entry
     * matches, first throws and onFailure falls back to the empty icon.
     */
    private fun checkFavor(media: LocalMedia?) {
        runCatching {
            val bean = MediaRepository.resourceList.first { it?.resource_name == FileHelper.buildMediaKey(media) }
            val iconRes =
                if ((bean?.collection ?: 0) == 0) R.drawable.ic_logic_favor else R.drawable.ic_logic_had_favor
            binding.bottomLl.logicFavor.setImageResource(iconRes)
        }.onFailure {
            binding.bottomLl.logicFavor.setImageResource(R.drawable.ic_logic_favor)
        }
    }

    /**
     * BaseActivity calls this to inflate the layout that backs binding.
     */
    override fun getViewBinding(): ActivityImagePreviewBinding {
        return ActivityImagePreviewBinding.inflate(layoutInflater)
    }

    /**
     * One page per LocalMedia, using layout_image_preview_vp, which holds the photo, long-image
     * and video views together; only the one that fits the item is left visible.
     */
    inner class LocalAdapter :
        BaseQuickAdapter<LocalMedia?, BaseViewHolder>(R.layout.layout_image_preview_vp) {

        override fun convert(holder: BaseViewHolder, item: LocalMedia?) {
            setLayoutView(item, holder)
        }

        /**
         * A null item leaves the page untouched. A non-empty androidQToPath is used in place of
         * path.
         */
        private fun setLayoutView(media: LocalMedia?, holder: BaseViewHolder) {
            media?.let {
                val path =
                    if (!TextUtils.isEmpty(media.androidQToPath)) media.androidQToPath else media.path
                val isHttp = PictureMimeType.isHasHttp(path)
                // A remote path with an empty mimeType has its type guessed from media.path, so a
                // GIF is still detected.
                val isGif: Boolean =
                    PictureMimeType.isGif(
                        if (isHttp && TextUtils.isEmpty(media.mimeType)) PictureMimeType.getImageMimeType(media.path)
                        else media.mimeType
                    )
                val isLongImg = MediaUtils.isLongImg(media)

                val imageView = holder.getView<PhotoView>(R.id.preview_image)
                val longImage = holder.getView<SubsamplingScaleImageView>(R.id.preview_long_img)
                val previewVideo = holder.getView<RelativeLayout>(R.id.preview_video)
                val videoView = holder.getView<VideoView>(R.id.video_view)
                val iv_play = holder.getView<ImageView>(R.id.iv_play)

                val mimeType = PictureMimeType.getMimeType(media.mimeType)
                when (mimeType) {
                    // Video pages load the source up front, but playback and its listeners begin
                    // only once the play icon is tapped.
                    PictureConfig.TYPE_VIDEO -> { // 视频
                        previewVideo.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        longImage.visibility = View.GONE
                        iv_play.visibility = View.VISIBLE
                        videoView.setMediaController(MediaController(this@PicLocPreviewActivity))
                        if (SdkVersionUtils.checkedAndroid_Q() && PictureMimeType.isContent(media.path)) {
                            videoView.setVideoURI(Uri.parse(media.path))
                        } else {
                            videoView.setVideoPath(media.path)
                        }
                        iv_play.lazyClick {
                            // The info listener is attached only after the player is prepared, and
                            // it hides the play icon once the first video frame renders.
                            videoView.setOnPreparedListener {
                                //播放进度监听
                                videoView.setOnInfoListener { _: MediaPlayer?, what: Int, _: Int ->
                                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                        iv_play.visibility = View.GONE
                                        return@setOnInfoListener true
                                    }
                                    false
                                }
                            }
                            //播放错误监听
                            videoView.setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
                                iv_play.visibility = View.VISIBLE
                                // Returning false leaves VideoView's own error handling in place
                                // after the play icon is shown again.
                                false
                            }

                            //播放完成监听
                            videoView.setOnCompletionListener { iv_play.visibility = View.VISIBLE }
                            iv_play.visibility = View.GONE
                            videoView.start()

                            // Installed after the first tap. Pressing down resumes playback on a
                            // black background, and lifting the finger pauses it and shows the
                            // play icon again. Returning true consumes every touch on the video
                            // view.
                            videoView.setOnTouchListener { _: View?, event: MotionEvent ->
                                when (event.action) {
                                    MotionEvent.ACTION_DOWN -> {
                                        videoView.start()
                                        videoView.setBackgroundColor(Color.BLACK)
                                        iv_play.visibility = View.GONE
                                    }
                                    MotionEvent.ACTION_UP -> {
                                        iv_play.visibility = View.VISIBLE
                                        videoView.pause()
                                        videoView.setBackgroundColor(Color.TRANSPARENT)
                                    }
                                }
                                true
                            }
                        }
                    }
                    else -> { //图片
                        previewVideo.visibility = View.GONE
                        // Only a long image that is not a GIF uses the subsampling view; a long
                        // GIF still goes to the PhotoView so it can animate. For example,
                        // isLongImg true with isGif false hides the PhotoView and shows the long
                        // view.
                        imageView.visibility = if (isLongImg && !isGif) View.GONE else View.VISIBLE // 加载长图不显示普通控件
                        longImage.visibility = if (!isLongImg || isGif) View.GONE else View.VISIBLE // 只有加载长图显示
                        if (isGif) {
                            // 如果是GIF
                            GlideEngine.createGlideEngine().loadAsGifImage(
                                this@PicLocPreviewActivity, path, imageView
                            )
                        } else if (isHttp) {
                            // 网络图片
                            GlideEngine.createGlideEngine().loadImage(
                                this@PicLocPreviewActivity,
                                path,
                                imageView,
                                longImage
                            ) { }
                        } else {
                            // A local long image is decoded by SubsamplingScaleImageView from a
                            // content Uri or a file Uri; ordinary local images go through Glide.
                            if (isLongImg) {
                                displayLongPic(
                                    if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(
                                        File(path)
                                    ), longImage
                                )
                            } else {
                                // 普通图片
                                GlideEngine.createGlideEngine()
                                    .loadImage(this@PicLocPreviewActivity, path, imageView)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Each branch acts on the item at clickPosition.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.iv_pic_back -> {
                finish()
            }
            R.id.logic_favor -> {//点击收藏
                // Because runCatching is inline, the return inside it leaves onLazyClick entirely
                // when the current entry is null.
                var mediaTmp: LocalMedia? = null
                runCatching {
                    mediaTmp = MediaRepository.mediaList[clickPosition] ?: return
                }
                var ipResource: ResourceEntity.DataBean? = null
                runCatching {
                    ipResource = MediaRepository.resourceList.first { it?.resource_name == FileHelper.buildMediaKey(mediaTmp) }
                    // An item whose collection is already 1 only shows an "already favorited"
                    // toast and exits the handler before any request.
                    if ((ipResource?.collection ?: 0) == 1) {
                        ToastUtil.show("已收藏")
                        return
                    }
                }
                val resourceCode = ipResource?.resource_code
                // With no resource_code, LoadingEvent(false) is posted, requestMediaAction runs,
                // and LoadingEvent(true) is posted in its callback. On success the entry is looked
                // up again and favorited with its code; if it is still missing, first throws and
                // runCatching drops the action without a message.
                if (resourceCode.isNullOrEmpty()) {
                    EventBus.getDefault().post(LoadingEvent(false))
                    MediaRepository.requestMediaAction(
                        this,
                        checkFavor = true,
                        mediaTmp = mediaTmp
                    ) { suc, it ->
                        EventBus.getDefault().post(LoadingEvent(true))
                        if (suc) {
                            runCatching {
                                val ipResource = MediaRepository.resourceList.first {
                                    it?.resource_name == FileHelper.buildMediaKey(mediaTmp)
                                }
                                AppLogger.log("ipResource:" + ipResource!!.resource_code)
                                ipResource.resource_code?.let { it1 -> favorResources(it1) }
                            }
                        }
                    }
                } else {
                    // A known code goes straight to the favorite request.
                    favorResources(resourceCode)
                }
            }
            // Mirrors the favorite flow, but ends by opening the album picker with the item's
            // resource_code.
            R.id.logic_add -> {//点击加入
                var mediaTmp: LocalMedia? = null
                runCatching {
                    mediaTmp = MediaRepository.mediaList[clickPosition] ?: return
                }

                // getOrNull turns a missing entry into null, so resourceCode is null and the
                // request path below is taken.
                val resource = runCatching {
                    MediaRepository.resourceList.first { it?.resource_name == FileHelper.buildMediaKey(mediaTmp) }
                }.getOrNull()
                val resourceCode = resource?.resource_code
                if (resourceCode.isNullOrEmpty()) {
                    EventBus.getDefault().post(LoadingEvent(false))
                    MediaRepository.requestMediaAction(
                        this,
                        checkFavor = true,
                        mediaTmp = mediaTmp
                    ) { suc, it ->
                        EventBus.getDefault().post(LoadingEvent(true))
                        if (suc) {
                            runCatching {
                                val ipResource = MediaRepository.resourceList.first {
                                    it?.resource_name == FileHelper.buildMediaKey(mediaTmp)
                                }
                                AppLogger.log("ipResource:" + ipResource!!.resource_code)
                                ipResource.resource_code?.let { it1 -> showAddToAlbumPop(it1) }
                            }
                        }
                    }
                } else {
                    showAddToAlbumPop(resourceCode)
                }
            }
            R.id.logic_delete -> {//点击删除
                deleteFiles()
            }
            // Wraps the current item in a one-element list for the share sheet; a null entry
            // returns before any dialog is built.
            R.id.logic_share -> {
                val list = mutableListOf<LocalMedia>()
                list.add(MediaRepository.mediaList[clickPosition] ?: return)
                shareBottomDialog = ShareBottomDialog(this) { }
                shareBottomDialog?.setShareDataLoc(list)
                shareBottomDialog?.setOnDismissListener {
                    shareBottomDialog?.recycle()
                }
                list.clear()
            }
        }
    }

    /**
     * Only media with a non-empty realPath is deleted here; others get a toast asking the user to
     * delete from the system album. Deleting here does not remove the item from mediaList or the
     * pager.
     */
    private fun deleteFiles() {
        val mediaTmp = MediaRepository.mediaList[clickPosition]
        mediaTmp?.let {
            if (!it.realPath.isNullOrEmpty()) {
                showPleaseDialog("删除中")
                // On success the toast depends on the auto-upload preference. A non-empty value
                // adds a note that backup can be turned on by hand. pendingMedia is cleared and
                // LoadingEvent(false) is posted, and the progress dialog is dismissed on both
                // outcomes.
                FileDeleter.deleteFile(this, it.realPath) { ok ->
                    if (ok) {
                        (SharedPrefHelper.get("sp_key_auto_upload", "") as? String)
                            .let { it1 ->
                                if (!it1.isNullOrEmpty()) {
                                    ToastUtil.show("删除成功，您可以手动开启备份")
                                } else {
                                    ToastUtil.show("删除成功")
                                }
                            }
                        MediaRepository.pendingMedia.clear()
                        EventBus.getDefault().post(LoadingEvent(false))
                    } else {
                        ToastUtil.show("删除失败，请手动删除")
                    }
                    dismissDialog()
                }
            } else {
                ToastUtil.show("为了您的资源安全，烦请请您去系统相册删除")
            }
        }
    }

    /**
     * 显示超长图的操作
     *
     * @param longImg   显示超长图的控件
     */
    private fun displayLongPic(uri: Uri, longImg: SubsamplingScaleImageView) {
        longImg.setQuickScaleEnabled(true)
        longImg.setZoomEnabled(true)
        longImg.setDoubleTapZoomDuration(100)
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        longImg.setDoubleTapZoomDpi(2)
        longImg.setImage(ImageSource.uri(uri), ImageViewState(0F, PointF(0F, 0F), SubsamplingScaleImageView.ORIENTATION_0))
    }

    /**
     * Handles only request code 1001 with RESULT_OK; other codes and results do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 ->
                if (resultCode == RESULT_OK) {
                    AppLogger.log("ImageUtil.DELETE_REQUEST_CODE：===========")
                    (SharedPrefHelper.get("sp_key_auto_upload", "") as? String).let {
                        if (!it.isNullOrEmpty()) {
                            ToastUtil.show("删除成功，您可以手动开启备份")
                        } else {
                            ToastUtil.show("删除成功")
                        }
                    }
                    MediaRepository.pendingMedia.clear()
                    EventBus.getDefault().post(LoadingEvent(false))
                    // The return for an empty realPath leaves onActivityResult, so the item stays
                    // in the list and the pager does not move.
                    runCatching {
                        val mediaTmp = MediaRepository.mediaList[clickPosition]
                        if (mediaTmp?.realPath.isNullOrEmpty()) {
                            ToastUtil.show("为了您的资源安全，烦请请您去系统相册删除")
                            return
                        }
                        // The item is removed from the list only when its file was deleted.
                        FileDeleter.deleteFile(this, mediaTmp?.realPath ?: "") { ok ->
                            AppLogger.log("onActivityResult：===========：")
                            // Returning the toast call ends the callback, so a failed delete
                            // leaves mediaList and the pager as they were.
                            if (!ok) return@deleteFile ToastUtil.show("删除失败，请手动删除")
                            MediaRepository.mediaList.removeAt(clickPosition)
                            mViewPageAdapter?.notifyDataSetChanged()
                            if (MediaRepository.mediaList.size == 0) {
                                // Removing the last remaining item closes the screen instead of
                                // showing an empty pager.
                                finish()
                                return@deleteFile
                            }
                            // mediaList already has the item removed here. With 5 items and
                            // clickPosition 4, size becomes 4 and 4 >= 3 moves to page 3. With
                            // clickPosition 1, the next item now sits at page 1 and stays shown.
                            if (clickPosition >= MediaRepository.mediaList.size - 1) {
                                binding.vpPicPreview.setCurrentItem(MediaRepository.mediaList.size - 1, true)
                            } else {
                                binding.vpPicPreview.setCurrentItem(clickPosition, true)
                            }
                        }
                    }
                    dismissDialog()
                }
            else -> {}
        }
    }

    /**
     * Closes the activity directly rather than going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    //收藏
    private fun favorResources(resourceCode: String) {

        //请求参数
        val resourceCodeList: MutableList<String> = ArrayList()
        resourceCodeList.add(resourceCode)
        val map = HashMap<String, Any>()
        map["collect"] = true
        map["resource_code_list"] = resourceCodeList

        //请求网络
        val requestBody = NetHelper.getRequestBody(map) ?: run {
            ToastUtil.show("网络异常，请您稍后重试")
            return
        }
        // Results are observed against this activity's lifecycle. Only SUCCESS with data.success
        // true counts as favorited; any other success payload shows its server message, or a
        // generic one when that is null.
        FileViewModel.viewModelProvider.get(FileViewModel::class.java)
            .favorResources(requestBody)
            .observe(this, Observer<ResultData<CommonEntity>> { result ->
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        if (result.data?.success == true) {
                            ToastUtil.show("收藏成功")
                            runCatching {
                                val ipResource = MediaRepository.resourceList.first {
                                    resourceCode == it?.resource_code
                                }
                                // Marks the cached resource as collected so checkFavor shows the
                                // filled icon after paging away and back.
                                ipResource?.collection = 1
                            }
                            binding.bottomLl.logicFavor.setImageResource(R.drawable.ic_logic_had_favor)
                        } else ToastUtil.show(result.data?.message ?: "网络异常，请您稍后重试")
                    }
                    RequestStatus.ERROR -> ToastUtil.show("网络异常，请您稍后重试")
                    else -> {}
                }
            })
    }

    /**
     * Passes the single resource_code to the album picker. Its dismiss listener resets the window
     * background alpha to 1.0.
     */
    private fun showAddToAlbumPop(resourceCode: String) {
        val list: MutableList<String> = ArrayList()
        list.add(resourceCode)
        mPickAlbumPopupWindow?.showPop(
            binding.root,
            list
        ) { }
        mPickAlbumPopupWindow?.setOnDismissListener {
            ScreenUtils.setBackgroundAlpha(this, 1.0f)
        }
    }

    /***
     * 停止视频播放
     */
    private fun stopVideoView(leastPic: LocalMedia?, rootView: View?) {
        // Acts only when both arguments are non-null and the item's mime type maps to video; it
        // stops playback in that page's VideoView and shows its play icon again.
        if (leastPic != null && rootView != null) {
            if (PictureMimeType.getMimeType(leastPic.mimeType) == PictureConfig.TYPE_VIDEO) {
                val videoView = rootView.findViewById<VideoView>(R.id.video_view)
                val iv_play = rootView.findViewById<ImageView>(R.id.iv_play)
                videoView.stopPlayback()
                iv_play.visibility = View.VISIBLE
            }
        }
    }
}
