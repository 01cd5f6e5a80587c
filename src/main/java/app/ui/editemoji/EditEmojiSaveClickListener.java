/*
 * Saves the edits made on the emoji edit screen when the save button is clicked. It first checks
 * the entered name: an empty name, or one already used by another item, shows an error. Otherwise
 * the matching entry in App's focus list is updated in place with the new name, icon and colour,
 * and the view model is asked to store it, with App's search query passed as the old name. On
 * every click, whatever the check's outcome, NotificationListenerService is then started with the
 * CLICK_SWITCH and TIME_CHANGE extras.
 */
package app.ui.editemoji;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.zentelin.focus.App;
import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;

import app.util2.EnableViewRunnable;


import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmojiSaveClickListener implements View.OnClickListener {
    public final FragmentEditEmoji fragment;

    public EditEmojiSaveClickListener(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        int i = 0;
        // Posts an EnableViewRunnable for the clicked view to run after 500 ms, and only when the
        // view is attached to a window.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        boolean foregroundStart = true;
        // Only a non-empty name reaches the duplicate check. The text is not trimmed, so a name
        // made of spaces counts as non-empty.
        if (!(fragmentEditEmoji.getBinding().layoutEdit.edtName.getText().toString().length() == 0)) {
            // look for another item that already uses the entered name
            boolean nameExists = true;
            // nameExists stays true only when the loop leaves through the break on a match;
            // running out of items sets it to false.
            Iterator<ItemFocusIos> iterator = App.Companion.getFocusList().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    nameExists = false;
                    break;
                }
                ItemFocusIos next = iterator.next();
                // All comparisons use lower case under Locale.ROOT, so "Work" and "work" clash
                // whatever the device language.
                Locale locale = Locale.ROOT;
                String listName = next.getName().toLowerCase(locale);
                ItemFocusIos currentItem = fragmentEditEmoji.getFocusItem();
                String currentName;
                String originalName;
                if (currentItem != null && (currentName = currentItem.getName()) != null) {
                    originalName = currentName.toLowerCase(locale);
                } else {
                    originalName = null;
                }
                // Skips the list entry whose name equals the edited item's current name, so
                // keeping the item's own name is not reported as in use. For example, editing
                // "Work" while the field still reads "work" skips the "Work" entry and finds no
                // other match.
                if (Intrinsics.areEqual(listName, originalName)) {
                    continue;
                }
                String existingName = next.getName().toLowerCase(locale);
                String enteredName = fragmentEditEmoji.getBinding().layoutEdit.edtName.getText().toString().toLowerCase(locale);
                if (Intrinsics.areEqual(existingName, enteredName)) {
                    break;
                }
            }
            // The error text is set back to "name in use", which an empty-name attempt may have
            // replaced.
            if (nameExists) {
                fragmentEditEmoji.getBinding().layoutEdit.tvError.setText(fragmentEditEmoji.getString(R.string.name_in_use));
                fragmentEditEmoji.getBinding().layoutEdit.tvError.setVisibility(View.VISIBLE);
            } else {
                // Finds the entry by the item's current name before renaming it. This comparison
                // is exact rather than lower-cased, and only the first matching index is replaced.
                int size = App.Companion.getFocusList().size();
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    int nextIndex = i + 1;
                    ItemFocusIos currentItem = fragmentEditEmoji.getFocusItem();
                    if (Intrinsics.areEqual(App.Companion.getFocusList().get(i).getName(), currentItem == null ? null : currentItem.getName())) {
                        ItemFocusIos itemFocusIos = fragmentEditEmoji.getFocusItem();
                        if (itemFocusIos != null) {
                            // The getters below read back the values just set on the item, so the
                            // view model receives the new name, icon and colour.
                            itemFocusIos.setName(fragmentEditEmoji.getBinding().layoutEdit.edtName.getText().toString());
                            itemFocusIos.setImageLink(fragmentEditEmoji.getCurrentIcon());
                            itemFocusIos.setColorFrame(fragmentEditEmoji.getCurrentColor());
                            App.Companion.getFocusList().set(i, itemFocusIos);
                            EditEmojiViewModel viewModel = fragmentEditEmoji.getViewModel();
                            String name = itemFocusIos.getName();
                            String imageLink = itemFocusIos.getImageLink();
                            String colorFrame = itemFocusIos.getColorFrame();
                            // The old name is taken from App's search query, because the item's
                            // own name has just been overwritten with the new one.
                            String oldName = App.Companion.getSearchQuery();
                            viewModel.updateItemFocus(name, imageLink, colorFrame, oldName);
                        }
                        break;
                    } else {
                        i = nextIndex;
                    }
                }
            }
        } else {
            fragmentEditEmoji.getBinding().layoutEdit.tvError.setText(fragmentEditEmoji.getString(R.string.name_empty));
            fragmentEditEmoji.getBinding().layoutEdit.tvError.setVisibility(View.VISIBLE);
        }
        // This runs on every click, including after an error was shown, so the service is started
        // with both extras either way.
        Intent intent = new Intent(App.Companion.getContext(), NotificationListenerService.class);
        intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH");
        intent.putExtra("TIME_CHANGE", "TIME_CHANGE");
        // startForegroundService exists only from API 26 (Android O), so older devices fall back
        // to startService.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            foregroundStart = false;
        }
        if (foregroundStart) {
            App.Companion.getContext().startForegroundService(intent);
        } else {
            App.Companion.getContext().startService(intent);
        }
    }
}
