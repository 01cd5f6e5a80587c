/*
 * RecyclerView adapter for the allowed-people screen. The row kind is chosen only by position.
 * submitList replaces the people and the focus together and redraws every row. On every bind the
 * listener's bind methods run first, so values the adapter sets afterwards on the same views take
 * precedence. Person taps go back to the listener with the adapter position.
 */
package app.focus.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseAlsoAllowBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.SingleTextBindingBase
import com.bumptech.glide.Glide
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemFocusIos

/**
 * The allowed-people list. Row 0 is the header with the four mode switches, row 1 the
 * "remove allowed" count row, and the people start at row 2.
 */
class AllowedPeopleListAdapter(val listener: AllowedPeopleListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a copy of the list passed in, not the caller's list, so later changes to it show only
     * after another submitList.
     */
    private val items: MutableList<ItemAllowedPeople> = mutableListOf()
    /**
     * This stays null until the first submitList.
     */
    private var focus: ItemFocusIos? = null

    /**
     * onPersonToggled receives an adapter position, not an index into the people list.
     */
    interface AllowedPeopleListener {
        fun onPersonToggled(adapterIndex: Int, isChecked: Boolean)
        fun bindAllowedPeopleView(binding: BaseAlsoAllowBinding)
        fun bindHeaderView(binding: SingleTextBindingBase)
        fun bindFooterView(binding: PeopleItemBinding)
    }

    class HeaderHolder(val binding: BaseAlsoAllowBinding) : RecyclerView.ViewHolder(binding.root)
    class CountHolder(val binding: SingleTextBindingBase) : RecyclerView.ViewHolder(binding.root)
    class PeopleHolder(val binding: PeopleItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<ItemAllowedPeople>, focusIos: ItemFocusIos) {
        items.clear()
        items.addAll(data)
        focus = focusIos
        notifyDataSetChanged()
    }

    /**
     * The count is always two more than the number of people, so an empty list still shows the
     * header and the count row.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * Positions 0 and 1 are their own view types and every later position is type 2. For example,
     * position 5 is type 2 and shows items[3].
     */
    override fun getItemViewType(position: Int): Int = if (position < 2) position else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HeaderHolder(DataBindingUtil.inflate(inflater, R.layout.item_also_allow, parent, false))
            1 -> CountHolder(DataBindingUtil.inflate(inflater, R.layout.item_middle_allow_people, parent, false))
            else -> PeopleHolder(DataBindingUtil.inflate(inflater, R.layout.item_people, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                listener.bindAllowedPeopleView(holder.binding)
                // The switch that is on and the text follow the focus's mode.
                val mode = focus?.modeDalroTix
                val grid = holder.binding.alsoAllowInclude
                // Only a mode from 1 to 4 turns a switch on. Any other value, or a null focus,
                // leaves all four switches off.
                grid.swEveryone.setImageResource(if (mode == 1) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
                grid.swNoOne.setImageResource(if (mode == 2) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
                grid.swFavorite.setImageResource(if (mode == 3) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
                grid.swAllContact.setImageResource(if (mode == 4) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
                // No branch handles other modes, so in that case a recycled header keeps the text
                // from its previous bind.
                when (mode) {
                    1 -> holder.binding.tvAlsoAllow.setText(R.string.Allow_incoming_calls_from_everyone)
                    2 -> holder.binding.tvAlsoAllow.setText(R.string.Allow_incoming_calls_from_only_the_contacts)
                    3 -> holder.binding.tvAlsoAllow.setText(R.string.allow_incoming_calls_from_only_the_contacts_you_added_to_the_focus_and_your_favorites)
                    4 -> holder.binding.tvAlsoAllow.setText(R.string.Allow_incoming_calls_from_your_contacts)
                }
            }

            is CountHolder -> {
                listener.bindHeaderView(holder.binding)
                // The count is recomputed from isStart on every bind. With two of five people
                // started, the row reads the remove_allow text followed by " 2 )".
                holder.binding.titleText.text = holder.itemView.context.getString(R.string.remove_allow) +
                        " " + items.count { it.isStart } + " )"
            }

            is PeopleHolder -> {
                listener.bindFooterView(holder.binding)
                // The two fixed rows come first, so position 2 shows items[0].
                val person = items[position - 2]
                // The initial letter shows only when there is no photo.
                if (person.image.isNotEmpty())
                    holder.binding.tvInitial.visibility = View.GONE
                else {
                    // take(1) on an empty name gives an empty string, so no letter appears.
                    holder.binding.tvInitial.text = person.name.take(1)
                    holder.binding.tvInitial.visibility = View.VISIBLE
                }
                holder.binding.iconView.setImageResource(
                    if (person.isStart) R.drawable.ic_switch_on else R.drawable.ic_switch_off
                )
                Glide.with(holder.binding.avatarView).load(person.image).into(holder.binding.avatarView)
                holder.binding.tvName.text = person.name
                holder.binding.tvPhone.text = person.phone
                // The listener gets the row index and isStart as it was before the tap.
                holder.binding.iconView.setOnClickListener {
                    // person is captured at bind time, so isStart is the value from the last bind.
                    // The position includes the two fixed rows, so the listener must subtract two
                    // to reach items.
                    listener.onPersonToggled(holder.absoluteAdapterPosition, person.isStart)
                }
            }
        }
    }
}
