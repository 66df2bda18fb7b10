package com.weltania.cloudmemory.widgets.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.weltania.cloudmemory.databinding.PictureAlertDialogBinding

/** The waiting dialog of a transfer; setProgress shows how far it has come. */
class PictureLoadingDialog(context: Context) : AppCompatDialog(context) {

    private val binding = PictureAlertDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    fun setProgress(progress: String) {
        binding.tvProcess.post { binding.tvProcess.text = progress }
    }
}
