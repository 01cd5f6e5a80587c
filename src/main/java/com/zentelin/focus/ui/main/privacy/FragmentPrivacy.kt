/*
 * Shows a web page in a WebView. After recreation it reloads the URL that was saved under
 * "SAVE_URL". It sets the status bar to white, configures the WebView's cache, JavaScript and
 * client, and lets PrivacyUrlObserver react to mainViewModel.privacyUrl. Back presses and the back
 * icon go to the privacy callback objects.
 */
package com.zentelin.focus.ui.main.privacy

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.ui.binding.WebPageBinding
import app.base.injection.BaseScreenFragment
import app.ui.privacy.callbacks.PrivacyBackCallback
import app.ui.privacy.callbacks.PrivacyBackClickListener
import app.ui.privacy.callbacks.PrivacyViewModel
import app.ui.privacy.callbacks.PrivacyUrlObserver
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity

class FragmentPrivacy : BaseScreenFragment<WebPageBinding, PrivacyViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * This is what onSaveInstanceState writes out. A null value is stored as null and skipped on
     * restore.
     */
    var currentUrl: String? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restore the URL from the saved instance state
            currentUrl = savedInstanceState.getString("SAVE_URL")
            if (currentUrl != null) {
                binding.webView.loadUrl(currentUrl!!)
            }
        }

        (activity as MainActivity).applyStatusBarColor(R.color.white)
        (activity as MainActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
        // A cached copy is used even if it is stale. The network is only used when nothing is
        // cached.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external app.
        binding.webView.webViewClient = WebViewClient()
        mainViewModel.privacyUrl.observe(
            viewLifecycleOwner,
            PrivacyUrlObserver(this)
        )
        binding.imageBack.setOnClickListener(PrivacyBackClickListener(this))

        val callback = PrivacyBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the current URL
        outState.putString("SAVE_URL", currentUrl)
    }

    override val layoutId: Int
        get() = R.layout.fragment_privacy

    override val viewModelClass: Class<PrivacyViewModel>
        get() = PrivacyViewModel::class.java
}
