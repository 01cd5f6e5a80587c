/*
 * Keeps the settings fragment passed to its constructor in a public final field and declares no
 * methods of its own.
 */
package app.ui.setting.callbacks;

import com.zentelin.focus.ui.main.setting.FragmentSetting;

public final class SettingFragmentHolder implements e.a.e_2.a {

    public final FragmentSetting fragment;

    public SettingFragmentHolder(FragmentSetting fragment) {
        this.fragment = fragment;
    }
}
