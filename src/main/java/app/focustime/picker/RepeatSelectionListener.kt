package app.focustime.picker

import android.annotation.SuppressLint
import app.focus.adapter.DayAdapter
import app.util2.FocusTextUtils
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.focustime.FragmentFocusTime

class RepeatSelectionListener(private val fragment: FragmentFocusTime) : DayAdapter.DaySelectListener {

    /**
     * repeatList needs at least seven items, since indices 0 to 6 are read below. The new state is
     * the inverse of the passed isSelected, not of the stored flag.
     */
    @SuppressLint("SetTextI18n")
    override fun onDaySelected(position: Int, isSelected: Boolean) {
        // Cambia el estado de selección del día
        fragment.repeatList[position].isSelect = !isSelected

        // Notifica el cambio al adaptador
        fragment.repeatAdapter?.notifyItemChanged(position, fragment.repeatList[position])

        // Verifica si al menos uno de los días no está seleccionado
        var hasUnselected = false
        for (item in fragment.repeatList) {
            if (!item.isSelect) {
                hasUnselected = true
            }
        }

        // Actualiza el texto con el resumen de días seleccionados o "Every day"
        if (hasUnselected) {
            // Also reached when every day is unselected; the check below then overwrites this
            // text.
            fragment.binding.tvSumDay.text = fragment.getString(R.string.every) + " " +
                    FocusTextUtils.formatRepeatDays(
                        fragment.repeatList[0].isSelect,
                        fragment.repeatList[1].isSelect,
                        fragment.repeatList[2].isSelect,
                        fragment.repeatList[3].isSelect,
                        fragment.repeatList[4].isSelect,
                        fragment.repeatList[5].isSelect,
                        fragment.repeatList[6].isSelect,
                        fragment.requireContext()
                    )
        } else {
            fragment.binding.tvSumDay.text = fragment.getString(R.string.every_day)
        }

        // Si todos los días están deseleccionados, muestra "No repeat"
        if (!fragment.repeatList[0].isSelect &&
            !fragment.repeatList[1].isSelect &&
            !fragment.repeatList[2].isSelect &&
            !fragment.repeatList[3].isSelect &&
            !fragment.repeatList[4].isSelect &&
            !fragment.repeatList[5].isSelect &&
            !fragment.repeatList[6].isSelect
        ) {
            // Overrides the summary set above, because all days being off also made hasUnselected
            // true.
            fragment.binding.tvSumDay.text = fragment.getString(R.string.no_repeact)
        }
    }
}
