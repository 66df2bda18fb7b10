/*
 * Adds ViewBinding to the adapter library's item binders. A subclass supplies only the binding
 * inflation, and onCreateViewHolder wraps that binding in a BindingHolder whose item view is the
 * binding's root. Bind code then reaches views through viewBinding.
 */
package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BindingItemBinder<T, VB : ViewBinding> : BaseItemBinder<T, BindingItemBinder.BindingHolder<VB>>() {

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // The inflater is taken from the parent's context, so inflated item views use that
        // context's theme.
        val inflater = LayoutInflater.from(parent.context)
        return BindingHolder(onCreateViewBinding(inflater, parent, viewType))
    }

    class BindingHolder<VB : ViewBinding>(val viewBinding: VB) :
        BaseViewHolder(viewBinding.root)
}
