/*
 * Applies a loaded focus item to the edit screen. It stores the item on the fragment, asks the
 * view model for the colour and icon lists, and fills the icon view and name field with the item's
 * image, name and frame colour. The colour and icon observers read the stored item through
 * getFocusItem to choose their selection, so it is set before the lists are requested.
 */
package app.ui.editemoji;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;


public final class EditEmojiItemObserver implements Observer {
    public final FragmentEditEmoji fragment;

    public EditEmojiItemObserver(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        ItemFocusIos it = (ItemFocusIos) obj;
        if (it != null) {
            fragmentEditEmoji.setFocusItem(it);
            fragmentEditEmoji.getViewModel().getListColor();
            EditEmojiViewModel viewModel = fragmentEditEmoji.getViewModel();
            Context requireContext = fragmentEditEmoji.requireContext();
            viewModel.getListIcon(requireContext);
            // The frame colour tints both the icon and the name text. Color.parseColor expects a
            // colour string such as "#RRGGBB".
            fragmentEditEmoji.getBinding().layoutEdit.imIcon.setColorFilter(Color.parseColor(it.getColorFrame()));
            // Glide loads the item's image link into the same view that was just tinted.
            Glide.with(fragmentEditEmoji.getBinding().layoutEdit.imIcon).load(it.getImageLink()).into(fragmentEditEmoji.getBinding().layoutEdit.imIcon);
            fragmentEditEmoji.getBinding().layoutEdit.edtName.setText(it.getName());
            fragmentEditEmoji.getBinding().layoutEdit.edtName.setTextColor(Color.parseColor(it.getColorFrame()));
        }
    }
}
