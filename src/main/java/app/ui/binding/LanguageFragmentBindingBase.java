/*
 * Exposes the back view, typed as a TextView, and the RecyclerView as public fields, and passes
 * the root and local field count up to ViewDataBinding; the title text and title card parameters
 * are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageFragmentBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView backText;
    @NonNull
    public final RecyclerView languageList;

    public LanguageFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView imBack, RecyclerView rvLanguage, TextView tvTitle, CardView viewTitle) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.backText = imBack;
        this.languageList = rvLanguage;
    }
}
