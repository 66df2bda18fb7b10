package app.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads pictures into views through Glide. */
class ImageLoader private constructor() {

    /**
     * Loads model (a URL, a File, ...) into imageView, corners rounded by radius px when it is
     * above 0, showing placeholder while it loads and when it fails.
     */
    fun loadImage(imageView: ImageView, model: Any?, radius: Int, placeholder: Int) {
        var request = Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder)
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        request.into(imageView)
    }

    companion object {
        private val instance = ImageLoader()

        fun getInstance(): ImageLoader = instance
    }
}
