/*
 * Shows a set of icons loaded from app assets, marking at most one as chosen with a check mark, a
 * highlight background and a tint. onBindViewHolder opens each item's asset, decodes it into a
 * drawable and closes the stream. setSelected rebinds the old and new rows so the highlight moves.
 * Icon clicks go to an ItemSelectClickListener given this adapter and the holder.
 */
package app.focus.adapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FocusItemBinding
import com.zentelin.focus.R

class IconPickerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<String> = ArrayList()
    var selectedPosition = -1
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: IconPickerListener

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    fun setSelected(newPos: Int) {
        val prevPos = selectedPosition
        selectedPosition = newPos
        if (prevPos >= 0) notifyItemChanged(prevPos, items[prevPos])
        notifyItemChanged(newPos, items[newPos])
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IconViewHolder
        val pos = holder.absoluteAdapterPosition

        // Skip the fixed 22-character prefix to get the asset path
        val iconStream = holder.itemView.context.assets.open(items[pos].substring(22))
        holder.binding.iconView.setImageDrawable(
            Drawable.createFromResourceStream(
                holder.itemView.context.resources,
                TypedValue(),
                iconStream, null
            )
        )
        // The stream is closed only after the drawable has been created from it.
        iconStream.close()
// The chosen row shows the check and swaps both background and icon tint. The else branch resets
// all three so a recycled view does not keep the chosen look.
if(selectedPosition==pos){
    holder.binding.checkIcon.visibility=View.VISIBLE
    holder.binding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.color_CCE4FF))
    holder.binding.iconView.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.color_007AFF))
}else{
    holder.binding.checkIcon.visibility=View.INVISIBLE
    holder.binding.view.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.color_E5E4E9))
    holder.binding.iconView.setColorFilter(ContextCompat.getColor(holder.itemView.context,R.color.color_807F85))
}
        holder.binding.iconView.setOnClickListener(
            ItemSelectClickListener(
                this,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IconViewHolder(
            FocusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class IconViewHolder(val binding: FocusItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface IconPickerListener {
        fun onIconSelected(position: Int, icon: String)
    }
}
