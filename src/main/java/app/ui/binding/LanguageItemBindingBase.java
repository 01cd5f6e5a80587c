package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;
    // views
    @NonNull
    public final ImageView languageIcon;
    @NonNull
    public final TextView languageName;
    @NonNull
    public final View bottomView;

    /**
     * The subclass passes slots 2, 1 and 3 for imLanguage, tvTitleLanguage and viewBottom. The
     * fields are final and set only here.
     */
    public LanguageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imLanguage, TextView tvTitleLanguage, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.languageIcon = imLanguage;
        this.languageName = tvTitleLanguage;
        this.bottomView = viewBottom;
    }
}
