/*
 * Stores each non-null URL it receives as the privacy fragment's current URL and loads it into the
 * fragment's web view.
 */
package app.ui.privacy.callbacks;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.privacy.FragmentPrivacy;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyUrlObserver implements Observer {

    public final FragmentPrivacy fragment;
    @Override
    public final void onChanged(Object t) {
        final FragmentPrivacy fragment = this.fragment;
        String it = (String) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (it != null) {
            // The URL is recorded before loading, so it is kept even if the web view fails to load
            // it.
            fragment.setCurrentUrl(it);
            fragment.getBinding().webView.loadUrl(it);
        }
    }

    public PrivacyUrlObserver(FragmentPrivacy fragment) {
        this.fragment = fragment;
    }
}
