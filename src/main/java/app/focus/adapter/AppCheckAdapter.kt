/*
 * Lists apps as rows of icon, name and switch image, with at most one row drawn as on. setItems
 * replaces the list and setSelected moves the single selection. onBindViewHolder draws each row
 * from items and selectedPosition, and wires the switch to a ToggleClickListener that receives
 * this adapter and the holder.
 */
package app.focus.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppBinding
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp

class AppCheckAdapter(var listener: AppCheckListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ItemApp> = ArrayList()
    /**
     * Index of the row drawn as on; -1 means none.
     */
    var selectedPosition = -1

    fun setItems(list: List<ItemApp>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(newPos: Int) {
        val prevPos = selectedPosition
        selectedPosition = newPos
        // Old and new rows are both rebound so only the new one shows on. The payload goes unused
        // because only the two-argument onBindViewHolder is overridden.
        if (prevPos >= 0) notifyItemChanged(prevPos, items[prevPos])
        notifyItemChanged(newPos, items[newPos])
    }
    override fun getItemCount(): Int =  items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppCheckViewHolder
        val pos = holder.absoluteAdapterPosition
        holder.binding.imApp.setImageDrawable(
            try {
                holder.itemView.context.packageManager.getApplicationIcon(items[pos].packageApp)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
        )
        holder.binding.tvApp.text = items[pos].name
        holder.binding.swApp.setImageResource(
            if (selectedPosition == pos) R.drawable.ic_switch_on else R.drawable.ic_switch_off
        )
        holder.binding.swApp.setOnClickListener(
            ToggleClickListener(this, holder)
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppCheckViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class AppCheckViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface AppCheckListener {
        fun onItemToggled(position: Int, checked: Boolean)
    }
}
