/*
 * Builds a new list of seven repeat items and posts it to the view model's repeatItemsLiveData
 * when invoked. Each label comes from a string resource, and every item gets the same color and a
 * true flag.
 */
package app.focustime.picker

import android.content.Context
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemRepeat
import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel

class DayRepeatLoader(val viewModel : FocusTimeViewModel, private val context: Context, private val   color : String) {

    operator fun invoke()
    {
        val repeatItems = viewModel.repeatItemsLiveData
        val items: MutableList<ItemRepeat> = ArrayList()

        // List positions 0 to 6 follow the order of these adds, with month first and su last.
        items.add(ItemRepeat(context.getString(R.string.month), color, true))
        items.add(ItemRepeat(context.getString(R.string.tu), color, true))

        items.add(ItemRepeat(context.getString(R.string.we),  color, true))
        items.add(ItemRepeat(context.getString(R.string.th),  color, true))

        items.add(ItemRepeat(context.getString(R.string.fr),  color, true))
        items.add(ItemRepeat(context.getString(R.string.sa),  color, true))

        items.add(ItemRepeat(context.getString(R.string.su),  color, true))



        // postValue hands the list over to the main thread, so invoke can run off it. Each call
        // replaces the earlier list.
        repeatItems.postValue(items)
    }
}
