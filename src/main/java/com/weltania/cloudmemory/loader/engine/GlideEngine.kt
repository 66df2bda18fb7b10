/*
 * Implements the picture selector's ImageEngine with Glide: grid, folder and plain preview loads
 * go straight into an ImageView, while a preview with a long-picture view decodes a Bitmap first
 * to choose which view shows it. One instance, made lazily on first use, is shared through
 * createGlideEngine.
 */
package com.weltania.cloudmemory.loader.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** Glide loading for the preview pages and the served picture selector's screens. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // Without a long-picture view there is nothing to choose between, so the plain load runs
        // and the callback is not told of loading.
        if (longImageView == null) return loadImage(context, url, imageView)
        // The loading indicator goes up before the bitmap load and comes down in onLoaded, which
        // runs on success and on failure alike.
        callback?.onShowLoading()
        loadImage(context, url, imageView, longImageView) { callback?.onHideLoading() }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    /**
     * Loads a network picture: a long one (height over three widths) goes into [longImageView],
     * any other into [imageView]; [onLoaded] runs when either is shown or the load fails.
     */
    fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView,
        onLoaded: () -> Unit
    ) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The choice needs the decoded bitmap's real size; by the rule above, a 1000x3500
                // picture goes to longImageView and a 1000x2000 one to imageView.
                val isLong = MediaUtils.isLongImg(resource.width, resource.height)
                // Both views' visibility is set on every load, so a view shown for an earlier
                // picture does not stay visible beside the other.
                longImageView.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0F, android.graphics.PointF(0F, 0F), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
                onLoaded()
            }

            // A failure still calls onLoaded, so a loading indicator the caller put up is hidden.
            override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Decoding as a GIF lets it play in imageView rather than show a single still frame.
     */
    fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
