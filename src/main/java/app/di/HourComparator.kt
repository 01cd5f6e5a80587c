/*
 * Orders automation items by their start hour alone, ascending; items sharing an hourStart compare
 * as equal, whatever their minutes.
 */
package app.di

import com.zentelin.focus.data.model.ItemAutomationFocus


import java.util.Comparator

class HourComparator : Comparator<ItemAutomationFocus> {
    override fun compare(auto1: ItemAutomationFocus, auto2: ItemAutomationFocus): Int {
        return compareValues(
            auto1.hourStart,
            auto2.hourStart
        )
    }
}
