package com.weltania.cloudmemory.base

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** A screen shown through its view binding: getViewBinding makes it, logic wires it up. */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    private var pleaseDialog: AlertDialog? = null

    abstract fun getViewBinding(): VB

    abstract fun logic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        ActivityStack.get().add(this)
        logic()
    }

    override fun onDestroy() {
        ActivityStack.get().remove(this)
        super.onDestroy()
    }

    /** Shows a waiting dialog with msg (a default text when null) until dismissDialog. */
    fun showPleaseDialog(msg: String? = null) {
        if (isFinishing || isDestroyed) return
        dismissDialog()
        pleaseDialog = AlertDialog.Builder(this)
            .setMessage(msg ?: "请稍候...")
            .setCancelable(false)
            .show()
    }

    fun dismissDialog() {
        pleaseDialog?.dismiss()
        pleaseDialog = null
    }
}
