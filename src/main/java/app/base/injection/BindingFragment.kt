/*
 * Base for data-bound bottom sheets: inflates layoutId into binding, then in onViewCreated fetches
 * the activity-scoped MainViewModel and calls the subclass's initView, so binding and
 * mainViewModel are both ready there.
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

abstract class BindingFragment<B : ViewDataBinding> : BaseFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var binding: B
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching; the returned root becomes this sheet's view.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the activity as owner gives this sheet the same MainViewModel instance as the
        // screens in that activity.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)
}
