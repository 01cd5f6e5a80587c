/*
 * Shows focus modes as cards in a RecyclerView. setItems replaces the whole list and redraws every
 * row. Each bind builds the card from one ItemFocusIos: a localized name, an icon, a pale
 * background tinted from colorFrame, and a start indicator. Taps go back through ItemClickListener
 * as a position. colorFrame is passed to Color.parseColor up to three times per bind, so every
 * item must carry a color string that parseColor accepts.
 */
package app.focus.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FocusCardBinding
import app.util2.FocusTextUtils
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos

class FocusIosAdapter(var listener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, but only setItems pairs a change with a notify call.
     */
    val items: MutableList<ItemFocusIos> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<ItemFocusIos>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        /**
         * Receives the holder's absolute adapter position, read at the moment of the click.
         */
        fun onItemClick(position: Int)
    }

    class FocusIosHolder(var binding: FocusCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FocusIosHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_focus,
                parent,
                false
            )
        )

    }


    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holderPassed: RecyclerView.ViewHolder, position: Int) {
        val holder = holderPassed as FocusIosHolder

        holder.binding.focusText.text = FocusTextUtils.localizeModeName(items[holder.absoluteAdapterPosition].name , holder.itemView.context)
        // An imageLink that is not an asset link (a preset keeps its own name there, even after a
        // rename) marks a built-in mode with a bundled drawable. Names not listed below get no icon.
        if (!items[holder.absoluteAdapterPosition].imageLink.startsWith("file:///android_asset/")) {
            holder.binding.focusIcon.setImageDrawable(
                when (items[holder.absoluteAdapterPosition].imageLink) {
                    "Sleep" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_sleep)
                    "Do Not Disturb" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_do_not_disturb)
                    "Work" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_work)
                    "Mindfulness" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_mindfulness)
                    "Reading" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_reading)
                    "Gaming" -> ContextCompat.getDrawable(holder.itemView.context ,R.drawable.icon_gaming)
                    else -> null
                }
            )
            // Holders are recycled, so a holder that last showed a tinted asset icon would keep
            // that tint on a built-in drawable without this call.
            holder.binding.focusIcon.clearColorFilter()
        } else {

            // skip the fixed 22-character prefix of the image link to get the asset path
            val iconStream = holder.itemView.context.assets.open(items[holder.absoluteAdapterPosition].imageLink.substring(22))
            holder.binding.focusIcon.setImageDrawable(
                Drawable.createFromResourceStream(
                    holder.itemView.context.resources,
                    TypedValue(),
                    iconStream,
                    null
                )
            )
            // Closed once createFromResourceStream has finished decoding the drawable from the
            // stream.
            iconStream.close()
            // Asset icons take the mode's frame color as a tint, while built-in drawables are left
            // untinted.
            holder.binding.focusIcon.setColorFilter(Color.parseColor(items[holder.absoluteAdapterPosition].colorFrame))
        }
        // The hue comes from colorFrame, with saturation forced to 1 and lightness to 0.95. For
        // example, "#FF0000" is HSL (0, 1, 0.5) and becomes (0, 1, 0.95), a very light red near
        // #FFE6E6.
        holder.binding.view.setBackgroundColor(ColorUtils.HSLToColor(FloatArray(3).apply {
            ColorUtils.colorToHSL(Color.parseColor(items[holder.absoluteAdapterPosition].colorFrame), this)
            this[1] = 1f
            this[2] = 0.95f
        }))

        holder.itemView.setOnClickListener{
            // The position is read when the click happens, not when the row is bound, so it
            // follows later moves. RecyclerView gives NO_POSITION (-1) if the row has been
            // removed.
            listener.onItemClick(holder.absoluteAdapterPosition)
        }
        holder.binding.startFocusIcon.setColorFilter(Color.parseColor(items[holder.absoluteAdapterPosition].colorFrame))
        // The indicator is shown if any one of the four start flags is set. The explicit GONE
        // branch keeps a recycled holder from keeping a visible indicator.
        if (items[holder.absoluteAdapterPosition].isStartAutoTime || items[holder.absoluteAdapterPosition].isStartAutoAppOpen || items[holder.absoluteAdapterPosition].isStartAutoLocation || items[holder.absoluteAdapterPosition].isStartCurrent){
            holder.binding.startFocusIcon.visibility = View.VISIBLE
        }else{
            holder.binding.startFocusIcon.visibility = View.GONE
        }
    }

}
