package p6

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class d_2<T, VB : ViewBinding> : BaseItemBinder<T, d_2.a_2<VB>>() {

    abstract fun x(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB

    /**
     * The binding is inflated with the parent's context, so it picks up the parent's theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): a_2<VB> {
        val inflater = LayoutInflater.from(parent.context)
        return a_2(x(inflater, parent, viewType))
    }

    /**
     * The holder keeps its binding, so views are reached through viewBinding.
     */
    class a_2<VB : ViewBinding>(val viewBinding: VB) :
        BaseViewHolder(viewBinding.root)
}
