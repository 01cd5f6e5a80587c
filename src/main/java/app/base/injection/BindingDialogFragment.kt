/*
 * Dialog fragment base that inflates its layout through data binding and gives subclasses the
 * binding and the shared MainViewModel. onCreateView fills binding, and onViewCreated then fetches
 * the view model and calls initView. Reading binding before onCreateView, or mainViewModel before
 * onViewCreated, hits an unset lateinit and throws.
 */
package app.base.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Same binding setup as BindingFragment, but over a DialogInjectable base.
 */
abstract class BindingDialogFragment<B : ViewDataBinding> : DialogInjectable() {

    /**
     * DataBindingUtil.inflate needs this to be a data-binding layout, with a layout root tag, to
     * return a binding.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var binding: B
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the fragment machinery attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared activity-scoped MainViewModel, assigned before initView so subclasses can read it
        // there.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)
}
