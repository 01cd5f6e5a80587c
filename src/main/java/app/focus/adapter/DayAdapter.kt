/*
 * Lists day chips built from ItemRepeat items. Each chip shows the first character of its text on
 * the item's colour when selected, and on a fixed grey otherwise. setDays replaces the contents
 * and redraws everything. Each bind attaches a fresh SelectToggleClickListener built from the
 * adapter and the holder.
 */
package app.focus.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDayBinding
import com.zentelin.focus.data.model.ItemRepeat

class DayAdapter(
    var listener: DaySelectListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface DaySelectListener {
        fun onDaySelected(pos: Int, isSelect: Boolean)
    }

    val days: MutableList<ItemRepeat> = ArrayList()
    /**
     * Copies into the adapter's own list, so later changes to listDay do not reach the adapter,
     * and notifyDataSetChanged rebinds every row.
     */
    fun setDays(listDay: List<ItemRepeat>) {
        days.clear()
        days.addAll(listDay)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DayViewHolder
        viewHolder.binding.day.text = days[viewHolder.absoluteAdapterPosition].text[0].toString()
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // selected day's color must be a value such as "#RRGGBB".
        viewHolder.binding.day.setBackgroundColor(
            Color.parseColor(
                if (days[viewHolder.absoluteAdapterPosition].isSelect) days[viewHolder.absoluteAdapterPosition].color else "#eeeeef"
            )
        )

        viewHolder.binding.day.setOnClickListener(SelectToggleClickListener(this, viewHolder));

    }

    override fun getItemCount(): Int {
        return days.size
    }

    class DayViewHolder(val binding: ItemDayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
