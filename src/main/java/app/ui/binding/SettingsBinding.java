/*
 * Keeps references to the settings screen's views as final fields, set once by the constructor
 * that a subclass calls with the views it looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings screen (fragment_setting): a back button and four rows, each named for
 * the row it is; feedbackDivider is the line above the feedback row.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final View rateAppView;
    @NonNull
    public final View privacyView;
    @NonNull
    public final View languageView;
    @NonNull
    public final View feedbackView;
    @NonNull
    public final View feedbackDivider;

    /**
     * Parameters come in alphabetical order, not field order. Five of them are plain View, so a
     * misordered argument compiles and puts a row in the wrong field.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imBack, View viewFeedback, View viewFeedbackLine, View viewLanguage
        , View viewPrivacy, View viewRateApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = imBack;
        this.rateAppView = viewRateApp;
        this.privacyView = viewPrivacy;
        this.languageView = viewLanguage;
        this.feedbackView = viewFeedback;
        this.feedbackDivider = viewFeedbackLine;
    }
}
