/*
 * The binding is held only between onCreateView and onDestroyView; subclasses supply
 * inflateBinding and may override the initViews and onVisible hooks.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment shown through its view binding; initViews runs once its view exists, onVisible on each resume. */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, so callbacks that outlive the
     * view must not use it.
     */
    val binding: VB
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): VB

    open fun initViews() {}

    open fun onVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, for example on the back stack, and
        // would otherwise keep the old view tree.
        _binding = null
    }
}
