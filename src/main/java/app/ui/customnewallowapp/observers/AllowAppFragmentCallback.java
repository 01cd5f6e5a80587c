/*
 * Holds the allow-app fragment so it can be registered as a keyboard height listener. Only a
 * constructor is defined here, so it adds no behavior of its own.
 */
package app.ui.customnewallowapp.observers;

import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;

import app.util2.KeyboardHeightPopup;

public final class AllowAppFragmentCallback implements KeyboardHeightPopup.KeyboardHeightListener {
    public final FragmentCustomNewAllowApp fragment;

    public AllowAppFragmentCallback(FragmentCustomNewAllowApp fragment) {
        this.fragment = fragment;
    }
}
