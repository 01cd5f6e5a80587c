/*
 * Shows the list of languages. initView colors the system bars and wires the back text and a
 * LanguageAdapter whose selections go to LanguageSelectListener. It then starts
 * LoadLanguagesCoroutine on the IO dispatcher. Results come back through the view model's
 * languages LiveData, which LanguageListObserver watches with the view lifecycle, so updates stop
 * once the view is destroyed.
 */
package com.zentelin.focus.ui.main.language

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.ui.binding.LanguageFragmentBindingBase
import app.focus.adapter.LanguageAdapter
import app.base.injection.BaseScreenFragment
import app.ui.language.LanguageBackClickListener
import app.ui.language.LanguageExceptionHandler
import app.ui.language.LanguageListObserver
import app.ui.language.LanguageSelectListener
import app.ui.language.LoadLanguagesCoroutine
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentLanguage : BaseScreenFragment<LanguageFragmentBindingBase, LanguageViewModel>() {

    override val viewModelClass: Class<LanguageViewModel>
        get() = LanguageViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_language

    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: LanguageAdapter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).window.setStatusBarColor(ContextCompat.getColor(requireContext(),
            R.color.color_F7F7F8
        ))
        (activity as MainActivity).window.setNavigationBarColor(ContextCompat.getColor(requireContext(),
            R.color.color_EFEFF4
        ))
        binding.backText.setOnClickListener(LanguageBackClickListener(this))
        adapter = LanguageAdapter(LanguageSelectListener(this))
        binding.languageList.adapter = adapter
        // The loader and its exception handler both get this view model, so the load is tied to
        // the view model's lifetime rather than to this fragment's view.
        val model = viewModel
        // Taken on the main thread before the launch, because requireContext throws once the
        // fragment is detached, and that can happen before the IO coroutine runs.
        val context = requireContext()
        // Loads the language list in the view model's scope on the IO dispatcher
        model.viewModelScope.launch(
            Dispatchers.IO + LanguageExceptionHandler(CoroutineExceptionHandler, model),
            block = { LoadLanguagesCoroutine(model, context).load() }
        )
        // Registering after the launch loses no fast result, because LiveData hands its latest
        // value to an observer when the observer becomes active.
        viewModel.languages.observe(viewLifecycleOwner, LanguageListObserver(this))
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
