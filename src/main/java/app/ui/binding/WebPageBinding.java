/*
 * Keeps references to the privacy page's back button and WebView as final fields set once by the
 * constructor, which stores imBack under the name imageBack.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the privacy page (fragment_privacy): a back button and the web view.
 */
public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final WebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imBack, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imBack;
        this.webView = webView;
    }
}
