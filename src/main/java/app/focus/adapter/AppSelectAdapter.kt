/*
 * Shows apps as rows with an icon looked up by package name, a label and a switch image, where
 * only the row at selectedPosition shows the on image. setItems swaps in a new list and redraws
 * everything. setSelected redraws just the previous and new rows. Each switch click is handed to a
 * SelectClickListener built from this adapter and the row's holder.
 */
package app.focus.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppBinding
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp

class AppSelectAdapter(var listener: AppSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ItemApp> = ArrayList()
    /**
     * Stays -1 until setSelected is first called, so no row starts as on.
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
        // Skipped while prevPos is -1; items[newPos] throws if newPos is outside the list.
        if (prevPos >= 0) notifyItemChanged(prevPos, items[prevPos])
        notifyItemChanged(newPos, items[newPos])
    }
    override fun getItemCount(): Int =  items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppSelectViewHolder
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
            SelectClickListener(this, holder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppSelectViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class AppSelectViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    interface AppSelectListener {
        fun onItemToggled(position: Int, checked: Boolean)
    }
}
