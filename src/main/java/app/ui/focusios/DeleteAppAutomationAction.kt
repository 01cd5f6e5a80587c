/*
 * Deletes the rows that match both packageName and nameFocus through the application repository's
 * DAO when invoked.
 */
package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class DeleteAppAutomationAction(private val  viewModel: FocusIosViewModel, val packageName : String, val nameFocus : String) {
     operator fun invoke()
    {
        val repository = viewModel.applicationRepository
        val automationDao = repository.database.getDao()
        // Unlike the time delete, nothing is posted back to the view model afterwards.
        automationDao.deleteFocusByPackageAndName(packageName, nameFocus)
    }
}
