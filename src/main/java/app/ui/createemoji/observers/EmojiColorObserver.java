package app.ui.createemoji.observers;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji;

import app.ui.binding.ScrollFocusBinding;
import app.focus.adapter.ColorPickerAdapter;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * Observer for the colour palette. A null list is ignored.
 */
public final class EmojiColorObserver implements Observer<List<String>> {
    public final FragmentCreateEmoji fragment;

    public EmojiColorObserver(FragmentCreateEmoji fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<String> it) {
        FragmentCreateEmoji fragment = this.fragment;
        int i = FragmentCreateEmoji.initialValue;
        if (it != null) {
            // colorList is cleared and refilled in place rather than replaced, so the list object
            // held by the fragment stays the same.
            fragment.colorList.clear();
            fragment.colorList.addAll(it);
            if (fragment.iconAdapter != null) {
                ColorPickerAdapter colorPickerAdapter = fragment.iconAdapter;
                colorPickerAdapter.setItems(fragment.colorList);
            }
            if (fragment.iconAdapter != null) {
                ColorPickerAdapter colorPickerAdapter3 = fragment.iconAdapter;
                colorPickerAdapter3.setSelected(fragment.currentColor);
            }
            // The entry is trimmed before parsing, so surrounding spaces are allowed. currentColor
            // must be a valid index, and Color.parseColor throws IllegalArgumentException on a
            // malformed value.
            String cl = StringsKt.trim(fragment.colorList.get(fragment.currentColor)).toString();
            String str = cl;
            // The one parsed colour tints both the preview icon and the name text.
            int color = Color.parseColor(str);
            ((ScrollFocusBinding) fragment.getBinding()).imFocus.setColorFilter(color);
            ((ScrollFocusBinding) fragment.getBinding()).editName.setTextColor(color);
            ((ScrollFocusBinding) fragment.getBinding()).progressCircular.setVisibility(View.GONE);
        }
    }
}
