/*
 * Exposes six of the twelve views passed to its constructor as public fields and passes the root
 * and local field count up to ViewDataBinding; the remaining six parameters are accepted but not
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppTimeBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView tvApp;
    @NonNull
    public final View appView;
    @NonNull
    public final View clockView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View locationView;

    public AppTimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imApp, ImageView imBack, ImageView imClock, ImageView imNext
        , TextView tvApp, TextView tvExApp, TextView tvExTime, TextView tvTime, TextView tvTitle
        , View viewApp, View viewClock, View viewLocation) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Each field is paired with its parameter by role, not by position: backIcon takes imBack,
        // the second ImageView parameter.
        this.backIcon = imBack;
        this.tvApp = tvApp;
        this.appView = viewApp;
        this.clockView = viewClock;
        this.titleText = tvTitle;
        this.locationView = viewLocation;
    }
}
