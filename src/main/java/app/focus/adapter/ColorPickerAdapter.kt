/*
 * Shows color swatches built from color strings, marking at most one as chosen. setItems replaces
 * the strings, and setSelected moves the mark by rebinding the old and new rows. Each swatch's
 * click goes to an ItemSelectionClickListener built from this adapter and its holder.
 */
package app.focus.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorCardBinding
import com.zentelin.focus.R

class ColorPickerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<String> = ArrayList()
    var selectedPosition = -1
/**
 * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var listener :ColorPickerListener

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(newPos: Int) {
        val prevPos = selectedPosition
        selectedPosition = newPos
        // selectedPosition is -1 before the first selection, so there is no old row to clear then.
        if (prevPos >= 0) notifyItemChanged(prevPos, items[prevPos])
        notifyItemChanged(newPos, items[newPos])
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ColorViewHolder
        val pos = holder.absoluteAdapterPosition
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        holder.binding.cvColor.setColorFilter(Color.parseColor(items[pos])) //  Set color
        holder.binding.cvChoseColor.visibility =
            if (selectedPosition == pos) View.VISIBLE else View.INVISIBLE
        holder.binding.cvColor.setOnClickListener(
            ItemSelectionClickListener(this,holder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ColorViewHolder(
            ColorCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class ColorViewHolder(val binding: ColorCardBinding) : RecyclerView.ViewHolder(binding.root)

    interface ColorPickerListener {
        fun onColorSelected(position: Int, color: String)
    }
}
