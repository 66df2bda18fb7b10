/*
 * Shows a full-screen, bottom-anchored filter picker where the user chooses one origin (all,
 * cloud, local) and one media type (all, image, video). Each tap stores the choice in the
 * companion's shared origin and type fields and repaints that row's highlight. The confirm button
 * closes the window and calls the registered CallBack, which is expected to read the companion
 * fields. showPop dims the host Activity to half opacity, and the dismiss listener installed in
 * init restores it on every close.
 */
package com.weltania.cloudmemory.widgets.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.util.ScreenUtils
import com.weltania.cloudmemory.R
import click.ViewLazyClickListener

class DicmPopupWindow(val context: Context) : PopupWindow(context), ViewLazyClickListener {

    /**
     * Inflated once in init and kept for the window's life; every later highlight lookup goes
     * through it.
     */
    private var mPopView: View? = null
    private var callback: CallBack? = null

    /**
     * Companion state is shared by all instances and outlives a dismiss, so the last picks carry
     * over to the next popup.
     */
    companion object {
        /**
         * -1 means nothing has been picked; after a tap it holds an Origin value.
         */
        var origin = -1
        /**
         * -1 means nothing has been picked; after a tap it holds a Type value.
         */
        var type = -1

        enum class Origin(val value: Int) {
            ORIGIN_ALL(0), ORIGIN_CLOUD(1), ORIGIN_LOCAL(2)
        }

        enum class Type(val value: Int) {
            TYPE_ALL(0), TYPE_IMAGE(1), TYPE_VIDEO(2)
        }
    }

    init {
        init(context)
    }

    private fun dismissPop() {
        dismiss()
    }

    /**
     * Sets up the window, then wires all eight tappable views to this listener so every tap
     * reaches onLazyClick.
     */
    private fun init(context: Context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_picker_dicm, null)
        contentView = mPopView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.Animation_Bottom_Dialog
        // Sets a transparent background drawable, so the popup's own layout controls what shows
        // behind it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = false
        // Passing null still goes through the override below, so the alpha-restoring dismiss
        // wrapper is in place even if no caller ever sets a listener.
        setOnDismissListener(null)

        mPopView?.run {
            this.findViewById<View>(R.id.iv_picker_close).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_origin_all).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_origin_cloud).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_origin_local).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_type_all).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_type_image).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_type_video).setOnClickListener(this@DicmPopupWindow)
            this.findViewById<View>(R.id.tv_confirm).setOnClickListener(this@DicmPopupWindow)
        }


    }

    /**
     * Highlights exactly one of the three origin views and clears the other two. A value outside
     * 0..2, such as the initial -1, matches no branch and leaves every background as it was.
     */
    private fun setPickerOrigin(origin: Int) {
        if (origin == Origin.ORIGIN_ALL.value) {
            mPopView?.findViewById<TextView>(R.id.tv_origin_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
            mPopView?.findViewById<TextView>(R.id.tv_origin_cloud)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_origin_local)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
        } else if (origin == Origin.ORIGIN_CLOUD.value) {
            mPopView?.findViewById<TextView>(R.id.tv_origin_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_origin_cloud)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
            mPopView?.findViewById<TextView>(R.id.tv_origin_local)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
        } else if (origin == Origin.ORIGIN_LOCAL.value) {
            mPopView?.findViewById<TextView>(R.id.tv_origin_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_origin_cloud)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_origin_local)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
        }
    }

    /**
     * Same one-of-three highlighting for the type row; for example, 2 marks only tv_type_video as
     * selected.
     */
    private fun setPickerType(type: Int) {
        if (type == Type.TYPE_ALL.value) {
            mPopView?.findViewById<TextView>(R.id.tv_type_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
            mPopView?.findViewById<TextView>(R.id.tv_type_image)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_type_video)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
        } else if (type == Type.TYPE_IMAGE.value) {
            mPopView?.findViewById<TextView>(R.id.tv_type_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_type_image)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
            mPopView?.findViewById<TextView>(R.id.tv_type_video)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
        } else if (type == Type.TYPE_VIDEO.value) {
            mPopView?.findViewById<TextView>(R.id.tv_type_all)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_type_image)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_unselect)
            mPopView?.findViewById<TextView>(R.id.tv_type_video)
                ?.setBackgroundResource(R.drawable.bg_picker_pop_selected)
        }
    }

    /**
     * Adds nothing of its own and defers to the ViewLazyClickListener default.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.iv_picker_close -> {
                dismissPop()
            }
            // The window is dismissed before confirm runs, so the host is already back at full
            // opacity. With no callback set, confirm just closes the window.
            R.id.tv_confirm -> {
                dismissPop()
                callback?.confirm()
            }
            R.id.tv_origin_all -> {
                // The shared field is written first, then the row is repainted from it, so the
                // highlight always matches the stored value.
                origin = Origin.ORIGIN_ALL.value
                setPickerOrigin(origin)
            }
            R.id.tv_origin_cloud -> {
                origin = Origin.ORIGIN_CLOUD.value
                setPickerOrigin(origin)
            }
            R.id.tv_origin_local -> {
                origin = Origin.ORIGIN_LOCAL.value
                setPickerOrigin(origin)
            }
            R.id.tv_type_all -> {
                type = Type.TYPE_ALL.value
                setPickerType(type)
            }
            R.id.tv_type_image -> {
                type = Type.TYPE_IMAGE.value
                setPickerType(type)
            }
            R.id.tv_type_video -> {
                type = Type.TYPE_VIDEO.value
                setPickerType(type)
            }
        }
    }

    /**
     * Holds one callback; a later call replaces the earlier one.
     */
    fun setCallBack(callback: CallBack) {
        this.callback = callback
    }

    interface CallBack {
        fun confirm()
    }

    /**
     * Every listener, including null, is wrapped, so replacing the listener later never drops the
     * alpha restore.
     */
    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener {
            // Resets the host window to full opacity on every dismiss, then calls the listener;
            // context must be an Activity or the cast throws.
            ScreenUtils.setBackgroundAlpha(context as Activity, 1f)
            listener?.onDismiss()
        }
    }

    fun showPop(view: View?) {
        // Returning here stops a second show call from showing the window again or dimming it
        // again.
        if (isShowing) {
            return
        }
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
        // Dims the host to 0.5 alpha, which the dismiss wrapper sets back to 1. Like the dismiss
        // path, it needs context to be an Activity, or the cast throws.
        ScreenUtils.setBackgroundAlpha(context as Activity, 0.5f)
    }
}
