package com.weltania.cloudmemory.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup

/**
 * A dialog in the given style that shows getLayoutId's layout at gravity, width wide (a size in
 * px, or -1 for the whole window), then lets initView wire it.
 */
abstract class BaseDialog(
    activity: Activity,
    dialogStyleRes: Int,
    private val gravity: Int,
    private val width: Int,
) : Dialog(activity, dialogStyleRes) {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.let {
            it.setGravity(gravity)
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        initView()
    }
}
