/*
 * Reacts to a new list of icon references for the emoji editor. It stores the list on the
 * fragment, gives it to the icon picker adapter with the saved icon position selected, loads the
 * selected entry into the preview image with Glide, and hides the progress spinner. A null list is
 * ignored.
 */
package app.ui.createemoji.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji;

import app.focus.adapter.IconPickerAdapter;

import java.util.List;

public final class EmojiListObserver implements Observer<List<String>> {
    public final FragmentCreateEmoji fragment;

    public EmojiListObserver(FragmentCreateEmoji fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<String> it) {
        FragmentCreateEmoji fragment = this.fragment;
        if (it != null) {
            // Unlike the color observer, this stores the observed list itself instead of copying
            // its entries into an existing list.
            fragment.setIconList(it);
            if (fragment.getIconPickerAdapter() != null) {
                IconPickerAdapter iconPickerAdapter = fragment.getIconPickerAdapter();
                iconPickerAdapter.setItems(fragment.getIconList());
            }
            if (fragment.getIconPickerAdapter() != null) {
                IconPickerAdapter iconPickerAdapter = fragment.getIconPickerAdapter();
                iconPickerAdapter.setSelected(fragment.getIconPosition());
            }
            // Glide is tied to the root view. iconPosition must be a valid index into the new
            // list, or get throws IndexOutOfBoundsException before the spinner is hidden.
            Glide.with(fragment.getBinding().getRoot()).load(fragment.getIconList().get(fragment.getIconPosition())).into(fragment.getBinding().imFocus);
            fragment.getBinding().progressCircular.setVisibility(View.GONE);
        }
    }
}
