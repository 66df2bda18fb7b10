/*
 * Registers a one-shot result callback, then opens the selector's gallery through it, so a single
 * compressed picture travels back through the activity result registry to onPicked.
 */
package app.file

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weltania.cloudmemory.loader.engine.GlideEngine

/**
 * Opens the served picture selector for one picture, compressed (so compressPath is set), and
 * hands it to onPicked. A cancelled selection calls nothing.
 */
object PictureSelectLauncher {

    fun select(activity: ComponentActivity, onPicked: (LocalMedia) -> Unit) {
        // launcher is declared before register so the callback can reach it and unregister this
        // registration once its one result has arrived, since a registration made without a
        // lifecycle owner stays until unregistered.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PictureSelectLauncher",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            // Only RESULT_OK is read; of the returned list just the first entry goes to onPicked,
            // and an empty list calls nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                PictureSelector.obtainMultipleResult(result.data).firstOrNull()?.let(onPicked)
            }
        }
        // forResult launches the selector through this launcher, so its result comes back to the
        // registry callback above.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(false)
            .isCompress(true)
            .forResult(launcher)
    }

}
