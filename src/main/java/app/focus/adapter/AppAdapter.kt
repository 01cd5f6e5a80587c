/*
 * Shows app icons for the entries in apps, read from the PackageManager by package name and drawn
 * with Glide. The last slot can become a "+N" counter controlled by overflowCount. Each bind first
 * resets the icon and label views, then either writes the counter text or fetches the icon for
 * that position.
 */
package app.focus.adapter

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAllowedAppBinding
import com.zentelin.focus.data.model.ItemApp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class AppAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var apps: MutableList<ItemApp> = ArrayList()
    /**
     * The counter appears only when this is above 1; at -1 or 1 every position, the last included,
     * shows an app icon.
     */
    var overflowCount: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAllowedAppBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appHolder = holder as AppViewHolder
        // Reset first: a recycled holder may have been the "+N" tile.
        appHolder.binding.iconView.visibility = View.VISIBLE
        appHolder.binding.labelView.visibility = View.GONE
        if (overflowCount > 1) {
            // With 5 apps and overflowCount 3, positions 0 to 3 show icons and position 4 shows
            // "+3" instead of its app.
            if (holder.absoluteAdapterPosition == apps.size - 1) {
                // Last item: show "+N"
                appHolder.binding.iconView.visibility = View.GONE
                appHolder.binding.labelView.visibility = View.VISIBLE
                appHolder.binding.labelView.text = "+$overflowCount"
            }else {

                val requests = Glide.with(holder.itemView.context)
                // A missing package leaves the icon empty
                var icon: Drawable? = null
                try {
                    // The icon is looked up synchronously during bind, then handed to Glide as a
                    // Drawable model.
                    icon = holder.itemView.context.packageManager.getApplicationIcon(apps[holder.absoluteAdapterPosition].packageApp)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                requests
                    .asDrawable()
                    .load(icon)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(appHolder.binding.iconView)
            }
        }else {

            // Same lookup as the non-counter branch above, used when no counter is shown.
            val requests = Glide.with(holder.itemView.context)
            // A missing package leaves the icon empty
            var icon: Drawable? = null
            try {
                icon = holder.itemView.context.packageManager.getApplicationIcon(apps[holder.absoluteAdapterPosition].packageApp)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            requests
                .asDrawable()
                .load(icon)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(appHolder.binding.iconView)
        }


    }

    override fun getItemCount(): Int {
        return apps.size
    }

    class AppViewHolder(val binding: ItemAllowedAppBinding) :
        RecyclerView.ViewHolder(binding.root)
}
