package app.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Opens the served picture selector for one picture, compressed (so compressPath is set), and
 * hands it to onPicked. A cancelled selection calls nothing.
 */
object PictureSelectLauncher {

    fun select(activity: ComponentActivity, onPicked: (LocalMedia) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PictureSelectLauncher",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            if (result.resultCode == Activity.RESULT_OK) {
                PictureSelector.obtainMultipleResult(result.data).firstOrNull()?.let(onPicked)
            }
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(SelectorImageEngine)
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(false)
            .isCompress(true)
            .forResult(launcher)
    }

    /** The selector's grid, folder and preview pictures, through Glide. */
    private object SelectorImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) = loadImage(context, url, imageView)

        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)
    }
}
