/*
 * Reacts to a new list of color strings for the emoji editor. It refills the fragment's color
 * list, hands it to the color picker adapter with the saved position selected, then tints the
 * preview icon and the name text with the selected color and hides the progress spinner. A null
 * list leaves everything untouched. The color position is only read here, so it must already be
 * set when a list arrives.
 */
package app.ui.createemoji.observers;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji;

import app.focus.adapter.ColorPickerAdapter;

import kotlin.text.StringsKt;

import java.util.List;

public final class EmojiColorObserver implements Observer<List<String>> {
    public final FragmentCreateEmoji fragment;

    public EmojiColorObserver(FragmentCreateEmoji fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<String> it) {
        FragmentCreateEmoji fragment = this.fragment;
        if (it != null) {
            // The fragment's own list is refilled in place rather than replaced by the observed
            // list.
            fragment.getColorList().clear();
            fragment.getColorList().addAll(it);
            // Each adapter call has its own null check. With no adapter yet, the list is still
            // stored and the preview still changes.
            if (fragment.getColorPickerAdapter() != null) {
                ColorPickerAdapter colorPickerAdapter = fragment.getColorPickerAdapter();
                colorPickerAdapter.setItems(fragment.getColorList());
            }
            if (fragment.getColorPickerAdapter() != null) {
                ColorPickerAdapter colorPickerAdapter = fragment.getColorPickerAdapter();
                colorPickerAdapter.setSelected(fragment.getColorPosition());
            }
            // The entry is trimmed before parsing, so surrounding spaces are allowed. colorPosition
            // must be a valid index, and Color.parseColor throws IllegalArgumentException on a
            // malformed value.
            String colorString = StringsKt.trim(fragment.getColorList().get(fragment.getColorPosition())).toString();
            int color = Color.parseColor(colorString);
            // The one parsed color goes to both the icon's color filter and the name text, so they
            // match.
            fragment.getBinding().imFocus.setColorFilter(color);
            fragment.getBinding().editName.setTextColor(color);
            fragment.getBinding().progressCircular.setVisibility(View.GONE);
        }
    }
}
