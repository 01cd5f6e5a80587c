/*
 * Shows automation rules as cards, each drawn by the kind stored in typeEvent: a time range with
 * its repeat days, a named location, or an app being used. setItems replaces the list and the tint
 * color together. onBindViewHolder then builds each card's text and icons and attaches three click
 * listeners: one for delete, one for the on/off switch and one for the card body. Each listener is
 * given this adapter plus the position, holder or model it needs.
 */
package app.focus.adapter

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TimeCardBinding
import app.util2.FocusTextUtils
import app.util2.TimeUtils
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus

class FocusScheduleAdapter(var listener: FocusActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<ItemAutomationFocus> = ArrayList()
    /**
     * Color string applied as the clock icon tint on every bind; setItems sets it alongside the
     * list.
     */
    var color = ""

    fun setItems(list: List<ItemAutomationFocus>, color: String) {
        items.clear()
        items.addAll(list)
        this.color=color
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FocusViewHolder
        val pos = holder.absoluteAdapterPosition
        val model = items[pos]
        // parseColor throws on a string it cannot read, so color must hold a valid color by the
        // time rows are bound.
        holder.binding.clockIcon.setColorFilter(Color.parseColor(color))
        if (model.typeEvent == "TIME") {
            // Time and location cards hide the app-icon card; only the app branch shows it.
            holder.binding.cardView.visibility = View.GONE
            holder.binding.dayView.text =
                (TimeUtils.formatTwelveHour(
                    holder.itemView.context,
                    model.hourStart,
                    model.minuteStart
                ) + " - " +
                        TimeUtils.formatTwelveHour(
                            holder.itemView.context,
                            model.hourEnd,
                            model.minuteEnd
                        ))
            holder.binding.clockIcon.setImageResource(R.drawable.icon_clock)
            // All seven days set reads as every day, and none set reads as no repeat. Any mix, for
            // example only Monday and Friday, reads as the every string plus the days
            // FocusTextUtils.formatRepeatDays builds from the seven flags.
            if (model.monDay && model.tueDay && model.wedDay && model.thuDay && model.friDay && model.satDay && model.sunDay) {
                holder.binding.timeView.text =
                    holder.itemView.context.resources.getString(R.string.every_day)
            } else if (!model.monDay && !model.tueDay && !model.wedDay && !model.thuDay && !model.friDay && !model.satDay && !model.sunDay) {
                holder.binding.timeView.text =
                    holder.itemView.context.resources.getString(R.string.no_repeact)
            } else {
                holder.binding.timeView.text =
                    holder.itemView.context.resources.getString(R.string.every) + " " +
                            FocusTextUtils.formatRepeatDays(
                                model.monDay,
                                model.tueDay,
                                model.wedDay,
                                model.thuDay,
                                model.friDay,
                                model.satDay,
                                model.sunDay,
                                holder.itemView.context
                            )
            }
        }else if(model.typeEvent == "LOCATION"){
            holder.binding.cardView.visibility = View.GONE
            holder.binding.dayView.text = model.nameLocation
            holder.binding.clockIcon.setImageResource(R.drawable.icon_location)
            holder.binding.timeView.text =  holder.itemView.context.getString(R.string.while_at_this_location)
        }else {
            // Any typeEvent other than TIME or LOCATION is drawn as an app rule, titled by
            // nameApp.
            holder.binding.cardView.visibility = View.VISIBLE
            holder.binding.dayView.text = model.nameApp
            holder.binding.timeView.text =  holder.itemView.context.getString(R.string.While_using)+" "+model.nameApp
            holder.binding.appIcon.setImageDrawable(
                try {
                    // Yields null when packageName is not installed, leaving the app icon empty.
                    holder.itemView.context.packageManager.getApplicationIcon(model.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }
            )
        }
        // The switch image follows model.isStart, not a shared selection.
        holder.binding.switchIcon.setImageResource(
            if (model.isStart) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
        // Captures the bind-time position argument, while the other two listeners get the holder.
        holder.binding.deleteIcon.setOnClickListener(FocusPositionClickListener(this, position))
        holder.binding.switchIcon.setOnClickListener(
            AutomationStartStopClickListener(model, this, holder)
        )
        holder.binding.contentView.setOnClickListener(
            AutomationTimeClickListener(this, holder, model)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FocusViewHolder(TimeCardBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    class FocusViewHolder(val binding: TimeCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks keyed by list index; onItemChanged also carries the rule's event type string.
     */
    interface FocusActionListener {
        fun onItemDelete(position: Int)
        fun onItemTurnOff(position: Int)
        fun onItemTurnOn(position: Int)
        fun onItemChanged(position: Int,eventType: String)
    }
}
