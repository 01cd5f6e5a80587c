package app.ui.editemoji;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;

import app.ui.binding.ToolbarBinding;
import app.focus.adapter.IconPickerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to the icon list for the edit screen: fills the picker and preselects the current item's
 * icon.
 */
public final class EditEmojiImageObserver implements Observer {
    public final FragmentEditEmoji fragment;

    public EditEmojiImageObserver(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    /**
     * The current item is read from the fragment, so it must be set before this list arrives for a
     * match to be found.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        List<String> it = (List) obj;
        // A null list is ignored completely, and the loading indicator then stays visible.
        if (it != null) {
            fragmentEditEmoji.setIconList(it);
            ItemFocusIos itemFocusIos2 = fragmentEditEmoji.getFocusItem();
            fragmentEditEmoji.setCurrentIcon(String.valueOf(itemFocusIos2 == null ? null : itemFocusIos2.getImageLink()));
            IconPickerAdapter iconPickerAdapter = fragmentEditEmoji.getIconAdapter();
            if (iconPickerAdapter != null) {
                iconPickerAdapter.setItems(it);
            }
            // Only the first equal link is selected. With no match, the adapter's selection is
            // left as it was.
            int size = it.size();
            int i2 = 0;
            // select the icon of the item being edited
            while (true) {
                if (i2 >= size) {
                    break;
                }
                int i3 = i2 + 1;
                ItemFocusIos itemFocusIos3 = fragmentEditEmoji.getFocusItem();
                if (Intrinsics.areEqual(itemFocusIos3 == null ? null : itemFocusIos3.getImageLink(), it.get(i2))) {
                    IconPickerAdapter iconPickerAdapter2 = fragmentEditEmoji.getIconAdapter();
                    if (iconPickerAdapter2 != null) {
                        iconPickerAdapter2.setSelected(i2);
                    }
                    break;
                } else {
                    i2 = i3;
                }
            }
            ((ToolbarBinding) fragmentEditEmoji.getBinding()).progressLoading.setVisibility(8);
        }
    }
}
