package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class UpdateStartAppAutomationAction(private val viewModel: FocusIosViewModel, private val  enabled : Boolean, private val  name : String, private val  nameApp : String, private val  startTime : Long, private val endTime : Long, private val  duration : Long)
{
    operator fun invoke()
    {
        val repository =viewModel.focusPresetRepository
        // Arguments must follow the DAO's parameter order; startTime, endTime and duration are all
        // Long, so a swap still compiles.
        repository.database.getDao().updateStartFocusByName(
            enabled, name, nameApp, startTime, endTime, duration
        )
    }
}
