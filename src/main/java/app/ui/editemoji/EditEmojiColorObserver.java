/*
 * Reacts to a new list of colour strings for the emoji editor. It stores the list on the fragment,
 * records the edited item's frame colour as the current colour, hands the list to the colour
 * picker adapter, and then selects the first entry equal to that frame colour.
 */
package app.ui.editemoji;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;

import app.focus.adapter.ColorPickerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmojiColorObserver implements Observer {
    public final FragmentEditEmoji fragment;

    public EditEmojiColorObserver(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        List<String> it = (List) obj;
        if (it != null) {
            fragmentEditEmoji.setColorList(it);
            ItemFocusIos itemFocusIos = fragmentEditEmoji.getFocusItem();
            // String.valueOf turns a missing item into the text "null" rather than a null
            // reference, so the current colour is never null here.
            fragmentEditEmoji.setCurrentColor(String.valueOf(itemFocusIos == null ? null : itemFocusIos.getColorFrame()));
            ColorPickerAdapter colorPickerAdapter = fragmentEditEmoji.getColorAdapter();
            if (colorPickerAdapter != null) {
                colorPickerAdapter.setItems(it);
            }
            // Scans in list order and stops at the first match, so with duplicate colours only the
            // earliest index is selected. When no colour matches, the adapter's selection is left
            // as it was.
            int size = it.size();
            // select the color of the item being edited
            for (int index = 0; index < size; index++) {
                ItemFocusIos currentItem = fragmentEditEmoji.getFocusItem();
                if (Intrinsics.areEqual(currentItem == null ? null : currentItem.getColorFrame(), it.get(index))) {
                    ColorPickerAdapter colorAdapter = fragmentEditEmoji.getColorAdapter();
                    // A missing adapter simply ends the method, the same outcome as returning
                    // after a selection.
                    if (colorAdapter == null) {
                        return;
                    }
                    colorAdapter.setSelected(index);
                    return;
                }
            }
        }
    }
}
