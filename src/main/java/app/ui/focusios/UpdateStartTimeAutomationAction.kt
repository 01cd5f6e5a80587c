package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class UpdateStartTimeAutomationAction(private val viewModel: FocusIosViewModel, private val  enabled : Boolean, private val  name : String, private val  startTime : Long, private val endTime : Long,  private val timeLimit : Long, private val  duration : Long)
{
    operator fun invoke()
    {
        val repository =viewModel.focusPresetRepository
        // startTime, endTime, timeLimit and duration are all Long, so any reordering still
        // compiles; keep the DAO's order.
        repository.database.getDao().updateStartFocusByLastModify(
            enabled, name, startTime, endTime, timeLimit, duration
        )

    }
}
