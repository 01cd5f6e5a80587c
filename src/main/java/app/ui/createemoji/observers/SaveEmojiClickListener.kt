/*
 * Handles the save tap on the create-emoji screen. It reads the typed name and rejects it when
 * App.focusList already holds an item with that name, ignoring case. Otherwise it builds an
 * ItemFocusIos from the picked icon and color, posts it to the shared view model, and moves on.
 * Moving on from API 23 upward needs READ_CONTACTS; when that is missing, permissionLauncher asks
 * for it and navigation is left to the launcher's result callback.
 */
package app.ui.createemoji.observers

import app.util2.EnableViewRunnable

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.createemjoi.FragmentCreateEmoji

internal class SaveEmojiClickListener(
    private val emojiFragment: FragmentCreateEmoji
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view.isAttachedToWindow) {
            // The delayed EnableViewRunnable is scheduled before any checks, so it runs on every
            // tap, including rejected ones.
            view.postDelayed(EnableViewRunnable(view), 500)
        }
        // nameFocus is stored on the fragment even when the name turns out to be a duplicate.
        emojiFragment.nameFocus = emojiFragment.binding.editName.text.toString()
        var exists = false
        // forEach cannot break: return@forEach only ends the current lambda call, so every item is
        // still visited, and exists stays true once set. For example, typing "Run" matches an
        // existing "run".
        App.focusList.forEach {
            if (it.name.lowercase() == emojiFragment.nameFocus.lowercase()) {
                exists = true
                return@forEach
            }
        }
        // For a duplicate name, the error label is shown, and no item is built or posted.
        if (exists) {
            emojiFragment.binding.tvError.setVisibility(View.VISIBLE)
        } else {
            // iconPosition and colorPosition must be valid indexes into iconList and colorList, or
            // this throws.
            emojiFragment.focusItem = ItemFocusIos(
                emojiFragment.nameFocus,
                emojiFragment.iconList[emojiFragment.iconPosition],
                emojiFragment.colorList[emojiFragment.colorPosition],
                2,
                false,
                false,
                false,
                false,
                false
            )
            // postValue delivers to observers later on the main thread, not immediately. The next
            // screen (the new focus's people step) reads it from the shared view model.
            emojiFragment.mainViewModel.focusItemLiveData.postValue(emojiFragment.focusItem)
            // Below API 23, permissions are granted at install time, so navigation goes straight
            // ahead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                (emojiFragment.activity as MainActivity).navController.navigate(
                    R.id.action_createEmojiFragment_to_customNewDalroTixFragment
                )
            } else {
                // From API 23 on, READ_CONTACTS is a runtime permission; if it is already granted,
                // navigation happens at once.
                if (ContextCompat.checkSelfPermission(
                        emojiFragment.requireContext(),
                        Manifest.permission.READ_CONTACTS
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    (emojiFragment.activity as MainActivity).navController.navigate(
                        R.id.action_createEmojiFragment_to_customNewDalroTixFragment
                    )
                } else {
                    // This shows the system permission prompt; this method does not navigate
                    // afterwards.
                    emojiFragment.permissionLauncher.launch(
                        Manifest.permission.READ_CONTACTS
                    )
                }
            }
        }
    }
}
