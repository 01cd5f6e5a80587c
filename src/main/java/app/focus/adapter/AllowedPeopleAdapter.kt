/*
 * Renders a row of people tiles, each showing a Glide-loaded photo or a one-letter avatar, and can
 * turn the last tile into a "+N" counter. The caller fills people and overflowCount directly.
 * onBindViewHolder reads both on every bind and picks the tile kind per position, handing letter
 * tiles to bindAvatar.
 */
package app.focus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAllowedPeopleBinding
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.bumptech.glide.Glide

class AllowedPeopleAdapter(

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var people: MutableList<ItemAllowedPeople> = ArrayList()
    /**
     * Only values above 1 enable the counter tile; at -1 or 1 every position stays a normal person
     * tile.
     */
    var overflowCount: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAllowedPeopleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AllowedPeopleAdapter.PeopleViewHolder(binding)
    }

    /**
     * Sets every view that the tile kinds toggle, including the background the "+N" tile swaps
     * out, so a recycled holder shows a correct letter tile. The letter is the first character of
     * the name, or of the phone when the name is empty.
     */
    fun bindAvatar(holder: PeopleViewHolder, people: ItemAllowedPeople) {
        holder.binding.imagePeople.visibility = View.GONE
        holder.binding.frameLayout.visibility = View.VISIBLE
        holder.binding.tvCountNumber.visibility = View.GONE
        holder.binding.tvName.visibility = View.VISIBLE
        holder.binding.frameLayout.background = ContextCompat.getDrawable(
            holder.itemView.context,
            R.drawable.bacground_imgae_people
        )

        if (people.name.isNotEmpty()) {
            holder.binding.tvName.text = people.name.substring(0, 1)
        } else {
            holder.binding.tvName.text = people.phone.substring(0, 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PeopleViewHolder
        // The local val shadows the list field, which is why the size check below names
        // this.people.
        val people = people[holder.absoluteAdapterPosition]
        // Photo rows show only imagePeople; a recycled holder may have been a letter or "+N" tile.
        holder.binding.imagePeople.visibility = View.VISIBLE
        holder.binding.frameLayout.visibility = View.GONE
        if (overflowCount > 1) {
            // With 4 people and overflowCount 6, positions 0 to 2 show people and position 3 shows
            // "+6" in place of the fourth person.
            if (holder.absoluteAdapterPosition == this.people.size - 1) {
                // Last item: show "+N"
                holder.binding.imagePeople.visibility = View.GONE
                holder.binding.frameLayout.visibility = View.VISIBLE
                holder.binding.tvCountNumber.visibility = View.VISIBLE
                holder.binding.tvName.visibility = View.GONE
                holder.binding.frameLayout.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bacground_count_allow
                )
                holder.binding.tvCountNumber.text = "+$overflowCount"
            } else {
                // Glide receives the image string itself as its load model.
                if (people.image.isNotEmpty()) {
                    Glide.with(holder.itemView.context).load(people.image)
                        .into(holder.binding.imagePeople)
                } else {
                    // No photo: show the first letter instead
                    bindAvatar(holder, people)

                }
            }
        } else {
            if (people.image.isNotEmpty()) {
                Glide.with(holder.itemView.context).load(people.image)
                    .into(holder.binding.imagePeople)
            } else {
                // No photo: show the first letter instead

                bindAvatar(holder, people)
            }
        }

    }

    override fun getItemCount(): Int {
        return people.size
    }

    class PeopleViewHolder(val binding: ItemAllowedPeopleBinding) :
        RecyclerView.ViewHolder(binding.root)


}
