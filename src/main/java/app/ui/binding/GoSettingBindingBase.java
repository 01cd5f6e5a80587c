/*
 * Stores three text views as public fields in the order the constructor receives them, content,
 * go-back and go-setting, and passes the root and local field count up to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoSettingBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView goBackText;
    @NonNull
    public final TextView goSettingText;

    public GoSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent, TextView tvGoBack, TextView tvGoSetting) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.contentText = tvContent;
        this.goBackText = tvGoBack;
        this.goSettingText = tvGoSetting;
    }
}
