/*
 * Holds a language row's icon, title and bottom view in final fields, and offers a static inflate
 * for item_language.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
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
    public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imLanguage, TextView tvTitleLanguage, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The parameters are stored under new names: imLanguage as languageIcon, tvTitleLanguage
        // as languageName and viewBottom as bottomView.
        this.languageIcon = imLanguage;
        this.languageName = tvTitleLanguage;
        this.bottomView = viewBottom;
    }

    /**
     * Returns the concrete binding for item_language through DataBindingUtil. A RecyclerView
     * adapter should pass attachToRoot false, since the RecyclerView attaches rows itself.
     */
    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_language, root, attachToRoot);
    }
}
