/*
 * Bottom dialog that offers two WeChat share targets, chat and timeline, for a stored item.
 * Callers first store data with setShareDataLoc or setShareDataNet, which can also open the
 * dialog. Tapping a target runs the caller's shareBlock, shares the first stored item through
 * WeChatShareUtils, then dismisses. Each share builds a fresh thumbnail copy, which recycle()
 * releases.
 */
package com.weltania.cloudmemory.widgets.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.share.WeChatShareUtils
import app.util.AppLogger
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.RcApp
import com.weltania.cloudmemory.entity.ResourceEntity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import click.ViewLazyClickListener

/**
 * 项目类介绍：微信分享的底部弹窗
 **/
class ShareBottomDialog constructor(
    val mActivity: AppCompatActivity,
    private val shareBlock: (view: View) -> Unit
) : BaseDialog(
    mActivity,
    dialogStyleRes = R.style.BottomShadeDialog,
    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
), ViewLazyClickListener{
    override fun getLayoutId(): Int {
        return R.layout.dialog_share_bottom
    }

    /**
     * Clicks from all three views go to onLazyClick through this listener.
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_share_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_wechat).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_circle).setOnClickListener(this)
    }

    /**
     * Both share buttons run shareBlock before the share request starts. Close and both shares all
     * end by dismissing the dialog.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.iv_share_close -> dismiss()
            R.id.tv_share_wechat->{
                shareBlock.invoke(v)
                // WXSceneSession sends to a single chat, while WXSceneTimeline below posts to
                // Moments.
                shareLoc(SendMessageToWX.Req.WXSceneSession)
                dismiss()
            }
            R.id.tv_share_circle->{
                shareBlock.invoke(v)
                shareLoc(SendMessageToWX.Req.WXSceneTimeline)
                dismiss()
            }
        }
    }

    private var thumbBitmap: Bitmap? = null


    /**
     * Only index 0 of one list is shared, and local media wins. For example, with 3 local items
     * and 2 network items stored, only local item 0 is sent. The network list is used only when
     * the local list is null or empty.
     */
    private fun shareLoc(scene: Int) {
        if (thumbBitmap != null && thumbBitmap?.isRecycled == true) {
            thumbBitmap = null
        }
        AppLogger.log(" shareLoc  : thumbBitmap == null || thumbBitmap?.isRecycled == true")
        val context = RcApp.getAppContext()!!
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_share_launcher)
        // The thumbnail is a copy of the resource's shared bitmap, made on every share, so recycle()
        // frees only this dialog's copy. The cast throws if the drawable is not a BitmapDrawable.
        thumbBitmap = (drawable as BitmapDrawable).bitmap.let { it.copy(it.config, false) }
        if ((shareDataLoc?.size ?: 0) > 0) {
            shareDataLoc?.get(0)?.let { data ->
                WeChatShareUtils.shareLocalMedia(
                    mActivity,
                    data,
                    thumbBitmap,
                    scene,
                )
            }

        } else if ((shareDataNet?.size ?: 0) > 0) {
            shareDataNet?.get(0)?.let { data ->
                val uri = data.oss_uri
                // A network entry with a null or empty oss_uri shares nothing. A video_duration
                // above 0 marks the link as a video.
                if (!uri.isNullOrEmpty()) {
                    WeChatShareUtils.shareLink(
                        uri,
                        (data.video_duration ?: 0L) > 0L,
                        thumbBitmap,
                        scene, "SHARE_WEBPAGE_WECHAT"
                    )
                }

            }
        }
    }

    /**
     * Releases the thumbnail copy from the last share. Calling it again does nothing because the
     * field is cleared.
     */
    fun recycle() {
        if (thumbBitmap != null) {
            thumbBitmap?.recycle()
            thumbBitmap = null
        }
    }

    private var shareDataLoc: ArrayList<LocalMedia>? = null//用于分享的列表
    private var shareDataNet: ArrayList<ResourceEntity.DataBean>? = null//用于分享的列表


    /**
     * A null or empty list returns early, keeping earlier data and not showing the dialog.
     * Otherwise the items are copied into a new list, so later changes to the caller's list do not
     * reach the share.
     */
    fun setShareDataLoc(list: List<LocalMedia>?, isShow: Boolean = true) {
        if (list.isNullOrEmpty()) {
            return
        }
        shareDataLoc = ArrayList<LocalMedia>().apply {
            clear()
            addAll(list)
        }
        if (isShow) show()
    }

    /**
     * Same rules as setShareDataLoc. Setting this list does not clear stored local data, which
     * still takes priority in shareLoc.
     */
    fun setShareDataNet(list: List<ResourceEntity.DataBean>?, isShow: Boolean = true) {
        if (list.isNullOrEmpty()) {
            return
        }
        shareDataNet = ArrayList<ResourceEntity.DataBean>().apply {
            clear()
            addAll(list)
        }
        if (isShow) show()
    }

}
