/*
 * Sets the focus switch image from the fragment's current preset. If any of the four start flags
 * is set, the switch turns on and warningView is hidden; if none is set, the switch turns off and
 * checkGamingState is called.
 */
package app.ui.focusios;

import android.view.View;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same on/off check as SwitchVisualUpdater, but the off state resets the automation state instead
 * of redoing the apps layout.
 */
public final class SwitchVisualGamingCheckUpdater implements Runnable {
    public final FragmentFocusIos fragment;

    @Override // java.lang.Runnable
    public final void run() {
        FragmentFocusIos fragment = this.fragment;
        // Throws if the runnable was built with a null fragment, before the isAdded check.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Does nothing once the fragment is detached.
        if (fragment.isAdded()) {
            ItemFocusIos itemFocusIos = fragment.getCurrentPreset();
            // focusItem must be set by now; checkNotNull throws NullPointerException otherwise.
            Intrinsics.checkNotNull(itemFocusIos);
            // The four checks share one outcome, so their order only decides which flag ends the
            // search. A preset with only isStartAutoLocation true passes the first two checks and
            // is switched on at the third.
            if (itemFocusIos.isStartCurrent()) {
                fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                fragment.getBinding().warningView.setVisibility(View.GONE);
                return;
            }
            // getCurrentPreset is read again before each flag, and each read gets its own null
            // check.
            ItemFocusIos autoTimePreset = fragment.getCurrentPreset();
            Intrinsics.checkNotNull(autoTimePreset);
            if (autoTimePreset.isStartAutoTime()) {
                fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                fragment.getBinding().warningView.setVisibility(View.GONE);
                return;
            }
            ItemFocusIos autoLocationPreset = fragment.getCurrentPreset();
            Intrinsics.checkNotNull(autoLocationPreset);
            if (autoLocationPreset.isStartAutoLocation()) {
                fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                fragment.getBinding().warningView.setVisibility(View.GONE);
                return;
            }
            ItemFocusIos autoAppPreset = fragment.getCurrentPreset();
            Intrinsics.checkNotNull(autoAppPreset);
            if (autoAppPreset.isStartAutoAppOpen()) {
                fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                fragment.getBinding().warningView.setVisibility(View.GONE);
                return;
            }
            // Reached only when all four flags are false. warningView keeps its current
            // visibility.
            fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_off);
            // checkGamingState runs only on the off path, after the image is set to ic_switch_off.
            fragment.checkGamingState();
        }
    }

    public SwitchVisualGamingCheckUpdater(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
