/*
 * Handles a new list of icon links for the emoji editor in the same way colours are handled. It
 * stores the list, records the edited item's image link as the current icon, fills the icon picker
 * adapter and selects the first entry equal to that link. It then hides the loading indicator
 * whenever a non-null list arrives, whether or not a match was found.
 */
package app.ui.editemoji;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;

import app.focus.adapter.IconPickerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmojiImageObserver implements Observer {
    public final FragmentEditEmoji fragment;

    public EditEmojiImageObserver(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        List<String> it = (List) obj;
        if (it != null) {
            fragmentEditEmoji.setIconList(it);
            ItemFocusIos itemFocusIos = fragmentEditEmoji.getFocusItem();
            // As with the colour, a missing item yields the text "null" instead of a null current
            // icon.
            fragmentEditEmoji.setCurrentIcon(String.valueOf(itemFocusIos == null ? null : itemFocusIos.getImageLink()));
            IconPickerAdapter iconPickerAdapter = fragmentEditEmoji.getIconAdapter();
            if (iconPickerAdapter != null) {
                iconPickerAdapter.setItems(it);
            }
            int size = it.size();
            int index = 0;
            // select the icon of the item being edited
            while (true) {
                if (index >= size) {
                    break;
                }
                int nextIndex = index + 1;
                ItemFocusIos currentItem = fragmentEditEmoji.getFocusItem();
                if (Intrinsics.areEqual(currentItem == null ? null : currentItem.getImageLink(), it.get(index))) {
                    IconPickerAdapter iconAdapter = fragmentEditEmoji.getIconAdapter();
                    if (iconAdapter != null) {
                        iconAdapter.setSelected(index);
                    }
                    break;
                } else {
                    index = nextIndex;
                }
            }
            // A null list skips this step, so the loading indicator stays visible until a non-null
            // icon list arrives.
            fragmentEditEmoji.getBinding().progressLoading.setVisibility(View.GONE);
        }
    }
}
