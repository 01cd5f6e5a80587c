/*
 * Shows a list of android.location.Address values in a RecyclerView, one row per entry, titled
 * with the address's first line. Callers fill or replace addresses directly, and nothing here
 * refreshes the list when they do, so whoever changes it must also call one of the adapter's
 * notify methods.
 */
package app.focus.adapter

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBindingBase
import com.zentelin.focus.R

class AddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addresses: MutableList<Address> = mutableListOf()

    class AddressHolder(var binding: AddressItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_location,
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressHolder).binding.apply {
            titleText.text = addresses[holder.absoluteAdapterPosition].getAddressLine(0)
        }
    }

}
