/*
 * Lists apps as rows of icon, name and switch image, where each row's on or off state comes from
 * its own ItemApp.isStart rather than from a shared selection. setItems replaces the whole list
 * and rebinds every row. Switch clicks go to a PositionToggleClickListener given the row index and
 * this adapter.
 */
package app.focus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppBinding
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp

class AppSwitchAdapter(var listener: AppSwitchListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ItemApp> = ArrayList()

    fun setItems(list: List<ItemApp>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =  items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppSwitchViewHolder
        val pos = holder.absoluteAdapterPosition
        // Draws the drawable held in the item itself, so no package lookup is done here.
        holder.binding.imApp.setImageDrawable(items[pos].iconApp)
        holder.binding.tvApp.text = items[pos].name
        holder.binding.swApp.setImageResource(
            if (items[pos].isStart) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
        // The index is captured at bind time, so the listener keeps it until the row is bound
        // again.
        holder.binding.swApp.setOnClickListener(
            PositionToggleClickListener(pos,this)
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppSwitchViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class AppSwitchViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface AppSwitchListener {
        fun onItemToggled(position: Int, checked: Boolean)
    }
}
