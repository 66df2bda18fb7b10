/*
 * Builder collects the texts and listeners, and build creates the dialog, hides both buttons, then
 * shows and wires only the ones that were set. The close icon shows only when the dialog is
 * cancelable, and a tap on it just dismisses.
 */
package com.weltania.cloudmemory.widgets.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import click.ViewLazyClickListener
import com.weltania.cloudmemory.databinding.CommonDialogBinding

/**
 * A title, a message and up to two buttons: cancel on the left, confirm on the right. A button
 * shows only when it was set; a click on it runs its listener, then closes the dialog.
 */
class CommonDialog private constructor(activity: Activity) : AppCompatDialog(activity) {

    /**
     * Inflated in the constructor, so build can fill the views before the dialog is shown.
     */
    val binding = CommonDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // A transparent window background lets only the layout's own shapes show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun bindButton(button: View, listener: ViewLazyClickListener?) {
        button.visibility = View.VISIBLE
        button.setOnClickListener(object : ViewLazyClickListener {
            override fun onLazyClick(v: View) {
                // The listener runs before dismiss, so a button with a null listener just closes
                // the dialog.
                listener?.onLazyClick(v)
                dismiss()
            }
        })
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var message: String? = null
        private var cancelable = true
        private var confirm: Pair<String, ViewLazyClickListener?>? = null
        private var cancel: Pair<String, ViewLazyClickListener?>? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setCancelAble(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setConfirmBtn(text: String, listener: ViewLazyClickListener?) = apply { confirm = text to listener }

        fun setCancelBtn(text: String, listener: ViewLazyClickListener?) = apply { cancel = text to listener }

        /**
         * With the constructor private, build is the only way to create a CommonDialog.
         */
        fun build(): CommonDialog = CommonDialog(activity).apply {
            setCancelable(cancelable)
            binding.tvTitle.text = title
            binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
            binding.tvContent.text = message
            // Both buttons start hidden; bindButton shows the ones that were set, e.g. calling
            // only setConfirmBtn shows btRight alone.
            binding.btLeft.visibility = View.GONE
            binding.btRight.visibility = View.GONE
            cancel?.let { (text, listener) -> binding.btLeft.text = text; bindButton(binding.btLeft, listener) }
            confirm?.let { (text, listener) -> binding.btRight.text = text; bindButton(binding.btRight, listener) }
            // With setCancelAble(false) the close icon is hidden too, so only the set buttons can
            // close the dialog.
            binding.ivBack.visibility = if (cancelable) View.VISIBLE else View.GONE
            binding.ivBack.setOnClickListener { dismiss() }
        }
    }
}
