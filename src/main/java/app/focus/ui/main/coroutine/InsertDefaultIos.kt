/*
 * A suspend step run with MainViewModel. When a preference flag is unset it inserts six preset
 * focuses in one DAO call, and it always finishes by posting true to loading. updatePresetHand and
 * turnOffSwitchWhenGameOrWork look focuses up by name, so these preset names must stay distinct.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Seeds the six default presets once per install, guarded by the FIRST_INSERT_PRESET_DEFAULT flag.
 */
internal suspend fun insertDefaultIos(viewModel: MainViewModel) {
    // getBoolean defaults to false, so the first call after a fresh install or cleared app data
    // takes this branch.
    if (!App.getPrefs().getBoolean("FIRST_INSERT_PRESET_DEFAULT", false)) {
        // The flag is written before the insert, so if the insert throws, later calls still skip
        // seeding.
        App.getPrefs().edit().putBoolean("FIRST_INSERT_PRESET_DEFAULT", true).apply()
        // All six rows go into a single insertAllFocusIos call, in list order from Sleep to
        // Gaming.
        viewModel.focusPresetRepository.database.getDao()
            .insertAllFocusIos(ArrayList<ItemFocusIos>().apply {
                // Each preset uses its name as both values, its own hex colour and isDefault =
                // true; other fields are identical.
                add(
                    ItemFocusIos(
                        "Sleep",
                        "Sleep",
                        "#ff6482",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
                add(
                    ItemFocusIos(
                        "Do Not Disturb",
                        "Do Not Disturb",
                        "#7b66ff",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
                add(
                    ItemFocusIos(
                        "Reading",
                        "Reading",
                        "#0174cd",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
                add(
                    ItemFocusIos(
                        "Mindfulness",
                        "Mindfulness",
                        "#ffc700",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
                add(
                    ItemFocusIos(
                        "Work",
                        "Work",
                        "#2084fe",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
                add(
                    ItemFocusIos(
                        "Gaming",
                        "Gaming",
                        "#01cd3b",
                        2,
                        false,
                        false,
                        false,
                        isDefault = true,
                        false
                    )
                )
            })
    }
    // Posted on every call, including when the presets already existed. postValue allows this to
    // run off the main thread.
    viewModel.loading.postValue(true)
}
