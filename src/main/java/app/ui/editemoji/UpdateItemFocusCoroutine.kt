/*
 * Renames a focus preset and carries the new name to rows keyed by the old one: allowed people,
 * apps and focus-by-name entries, each through its own DAO call in turn. It then posts true to
 * busyState.
 */
package app.ui.editemoji

import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel

suspend fun updateItemFocusCoroutine(viewModel: EditEmojiViewModel,name: String,iconName: String, color: String, oldName: String) {
    viewModel.busyState.run {
        return@run viewModel.focusPresetRepository.let { repository ->
            repository.database.getDao().updateFocusIos(name, iconName, color, oldName)
            // Move every row that referenced the old focus name over to the new one
            repository.database.getDao().getAllowedPeopleByFocus(oldName).forEach { person ->
                repository.database.getDao()
                    .updateAllowedPersonFocusName(person.contactId, name, oldName)
            }
            repository.database.getDao().getAppsByFocus(oldName).forEach { app ->
                repository.database.getDao().updateAppFocusName(app.packageApp, name, oldName)
            }
            // renameFocus does not use the row, so it runs once per matching row, and not at all
            // when there are none.
            repository.database.getDao().getFocusByName(oldName).forEach { automation ->
                repository.database.getDao().renameFocus(name, oldName)
            }
            this.postValue(true)
            return@let this
        }
    }
}
