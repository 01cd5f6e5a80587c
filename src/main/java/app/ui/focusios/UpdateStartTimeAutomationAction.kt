package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

class UpdateStartTimeAutomationAction(private val viewModel: FocusIosViewModel, private val  enabled : Boolean, private val  name : String, private val  lastModify : Long, private val timeRepeat : Long,  private val timeBreak : Long, private val  lastModifyOld : Long)
{
    operator fun invoke()
    {
        val repository =viewModel.focusPresetRepository
        // lastModify, timeRepeat, timeBreak and lastModifyOld are all Long, so any reordering still
        // compiles; keep the DAO's order.
        repository.database.getDao().updateStartFocusByLastModify(
            enabled, name, lastModify, timeRepeat, timeBreak, lastModifyOld
        )

    }
}
