/*
 * Lists allowed people in a RecyclerView. Each row has an avatar or a one-letter initial, the
 * person's name and phone, and a switch icon that mirrors isStart. Tapping the switch reports the
 * row position and the isStart value as it was at bind time. The adapter never changes an item
 * itself, so the listener has to update the data and push it back through setItems to see the
 * switch flip.
 */
package app.focus.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import app.ui.binding.PeopleItemBinding

class PeopleAdapter(var listener: OnPersonToggleListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private, so setItems is the only way to change the list, and it always redraws every row.
     */
    private var items: MutableList<ItemAllowedPeople> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<ItemAllowedPeople>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    interface OnPersonToggleListener {
        fun onPersonToggled(position: Int, isChecked: Boolean)
    }

    class PeopleHolder(val binding: PeopleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PeopleItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_people,
            parent,
            false
        )
        return PeopleHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val personHolder = holder as PeopleHolder
        // The row is looked up by the holder's layout position rather than the position argument.
        val person = items[personHolder.layoutPosition]

        // The initial shows only when there is no image. For example, name "Anna" with image ""
        // displays "A".
        if (person.image.isNotEmpty())
            personHolder.binding.tvInitial.visibility = View.GONE
        else {
            personHolder.binding.tvInitial.text = person.name.substring(0, 1)
            personHolder.binding.tvInitial.visibility = View.VISIBLE
        }

        personHolder.binding.iconView.setImageResource(
            when (person.isStart) {
                true -> R.drawable.ic_switch_on
                else -> R.drawable.ic_switch_off
            }
        )
        // Glide is called even when image is empty. Loading into the same view again replaces that
        // view's earlier request, which matters when holders are recycled.
        Glide.with(personHolder.binding.avatarView).load(person.image)
            .into(personHolder.binding.avatarView)
        personHolder.binding.tvName.text = person.name
        personHolder.binding.tvPhone.text = person.phone
        personHolder.binding.iconView.setOnClickListener {
            // person is captured at bind time, so the flag sent is the pre-toggle value, while the
            // position is read at click time.
            listener.onPersonToggled(personHolder.adapterPosition, person.isStart)
        }
    }
}
