package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class UpdateStartAppAutomationAction(private val viewModel: FocusIosViewModel, private val  enabled : Boolean, private val  name : String, private val  nameApp : String, private val  lastModify : Long, private val timeRepeat : Long, private val  timeBreak : Long)
{
    operator fun invoke()
    {
        val repository =viewModel.focusPresetRepository
        // Arguments must follow the DAO's parameter order; lastModify, timeRepeat and timeBreak are all
        // Long, so a swap still compiles.
        repository.database.getDao().updateStartFocusByName(
            enabled, name, nameApp, lastModify, timeRepeat, timeBreak
        )
    }
}
