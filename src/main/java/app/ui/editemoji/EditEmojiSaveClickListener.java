package app.ui.editemoji;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.App;
import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel;
import com.zentelin.focus.ui.main.editemoji.FragmentEditEmoji;

import app.coroutines.CoroutineLauncher;
import app.ui.binding.ToolbarBinding;
import app.util.ViewClickHelper;

import j.a.d0;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Save handler for the edit screen. It checks the name, writes the changes into the shared focus
 * list and starts the notification service.
 */
public final class EditEmojiSaveClickListener implements View.OnClickListener {
    public final FragmentEditEmoji fragment;

    public EditEmojiSaveClickListener(FragmentEditEmoji fragmentEditEmoji) {
        this.fragment = fragmentEditEmoji;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentEditEmoji fragmentEditEmoji = this.fragment;
        int i = 0;
        // The helper runnable is only posted while the view is attached, and it runs 500 ms later.
        if (view.isAttachedToWindow()) {
            view.postDelayed(ViewClickHelper.createEnableRunnable(view, false, view), 500);
        }
        boolean z = true;
        // An empty name sets the "name empty" text and shows the error view.
        if (!(((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.edtName.getText().toString().length() == 0)) {
            // look for another item that already uses the entered name
            boolean nameExists = true;
            // Names are compared case-insensitively with Locale.ROOT, so the result does not
            // depend on the device language.
            Iterator<ItemFocusIos> iterator = App.focusList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    nameExists = false;
                    break;
                }
                ItemFocusIos next = iterator.next();
                Locale locale = Locale.ROOT;
                String lowerCase = next.getName().toLowerCase(locale);
                ItemFocusIos currentItem = fragmentEditEmoji.currentItem;
                String currentName;
                String lowerCase2;
                if (currentItem != null && (currentName = currentItem.getName()) != null) {
                    lowerCase2 = currentName.toLowerCase(locale);
                } else {
                    lowerCase2 = null;
                }
                // Entries that share the current item's original name are skipped. This lets the
                // user keep the name unchanged without it counting as a duplicate.
                if (Intrinsics.areEqual(lowerCase, lowerCase2)) {
                    continue;
                }
                String lowerCase3 = next.getName().toLowerCase(locale);
                String lowerCase4 = ((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.edtName.getText().toString().toLowerCase(locale);
                if (Intrinsics.areEqual(lowerCase3, lowerCase4)) {
                    break;
                }
            }
            // The error view is only made visible here. It keeps whatever text it already has.
            if (nameExists) {
                ((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.tvError.setVisibility(0);
            } else {
                // The list entry is found by the item's unedited name, using an exact,
                // case-sensitive match. The name must therefore not be changed before this loop.
                int size = App.focusList.size();
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    int i3 = i + 1;
                    ItemFocusIos currentItem = fragmentEditEmoji.currentItem;
                    if (Intrinsics.areEqual(App.focusList.get(i).getName(), currentItem == null ? null : currentItem.getName())) {
                        ItemFocusIos itemFocusIos = fragmentEditEmoji.currentItem;
                        if (itemFocusIos != null) {
                            itemFocusIos.setName(((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.edtName.getText().toString());
                            itemFocusIos.setImageLink(fragmentEditEmoji.selectedImageLink);
                            itemFocusIos.setColorFrame(fragmentEditEmoji.selectedColor);
                            // The edited item replaces the entry at the same index. Only the first
                            // matching entry is changed.
                            App.focusList.set(i, itemFocusIos);
                            EditEmojiViewModel viewModel = fragmentEditEmoji.getViewModel();
                            String name = itemFocusIos.getName();
                            String imageLink = itemFocusIos.getImageLink();
                            String colorFrame = itemFocusIos.getColorFrame();
                            String str3 = App.currentFocusName;
                            // The database update runs in the view model's scope, and failures go
                            // to the view model's handler.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), d0.c.plus(new UpdateItemExceptionHandler(CoroutineExceptionHandler.Key, viewModel)), null, new UpdateItemBlock(viewModel, name, imageLink, colorFrame, str3, null), 2, null);
                        }
                        break;
                    } else {
                        i = i3;
                    }
                }
            }
        } else {
            ((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.tvError.setText(fragmentEditEmoji.getString(R.string.name_empty));
            ((ToolbarBinding) fragmentEditEmoji.getBinding()).layoutEdit.tvError.setVisibility(0);
        }
        // The service is started on every click, even when the name check failed.
        Intent intent = new Intent(App.Companion.getContext(), NotificationListenerService.class);
        intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH");
        intent.putExtra("TIME_CHANGE", "TIME_CHANGE");
        // From API 26 a service started from the background must use startForegroundService.
        if (Build.VERSION.SDK_INT < 26) {
            z = false;
        }
        if (z) {
            App.Companion.getContext().startForegroundService(intent);
        } else {
            App.Companion.getContext().startService(intent);
        }
    }
}
