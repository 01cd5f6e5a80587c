/*
 * Base for data-bound activities that sets the content view from layoutId, obtains an
 * activity-scoped view model of viewModelClass, then calls initData before initView.
 */
package app.base.injection

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModelActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val viewModelClass: Class<VM>

    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so BaseActivity applies the stored language before the layout
        // is inflated and bound.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel = ViewModelProvider(this).get(viewModelClass)
        initData(savedInstanceState)
        initView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
