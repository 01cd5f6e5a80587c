/*
 * RecyclerView adapter for app search results with a single row type: each row shows an app's
 * icon, its name and an image switch drawn from isStart. setItems replaces the whole list and
 * redraws it. A switch tap reports the row position and the isStart value from before the tap, and
 * the listener decides what actually changes. The reported position indexes items, so the listener
 * must resolve it against a list in the same order.
 */
package app.focus.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp
import app.ui.binding.ItemAppBinding

/**
 * listener is read inside the click lambda when the tap happens, so after it is reassigned, later
 * taps reach the new listener.
 */
class SearchAppAdapter(var listener: OnAppSwitchListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private, so the list can change only through setItems.
     */
    val items: MutableList<ItemApp> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ItemApp>) {
        // Passing items itself as data would empty it here, before it is copied back.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    interface OnAppSwitchListener {
        fun onSwitchChanged(position: Int, isChecked: Boolean)
    }

    class AppHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appHolder = (holder as AppHolder)
        appHolder.binding.imApp.setImageDrawable(items[appHolder.absoluteAdapterPosition].iconApp)
        // The switch is an image, so its on/off look comes only from isStart at bind time.
        appHolder.binding.swApp.setImageResource(
            if (items[appHolder.absoluteAdapterPosition].isStart)
                R.drawable.ic_switch_on
            else
                R.drawable.ic_switch_off
        )
        appHolder.binding.tvApp.text = items[appHolder.absoluteAdapterPosition].name
        // The listener gets isStart as it was before the tap. The row does not flip itself and
        // redraws only when setItems supplies updated data.
        appHolder.binding.swApp.setOnClickListener {
            // The position is NO_POSITION while the row is stale (before relayout, or recycled).
            if (appHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                listener.onSwitchChanged(appHolder.absoluteAdapterPosition ,items[appHolder.absoluteAdapterPosition].isStart)
        }
    }


}
