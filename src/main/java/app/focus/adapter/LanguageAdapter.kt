/*
 * Lists language names, with a marker on the row at selectedPosition and a divider under every row
 * but the last. Each bind sets the name, marker and divider visibility both ways, so a recycled
 * holder never keeps an earlier row's state. Each bind also attaches an AdapterItemClickListener
 * given the holder and the adapter.
 */
package app.focus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLanguageBinding
import com.zentelin.focus.data.model.Language

class LanguageAdapter(
    var listener: LanguageSelectListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface LanguageSelectListener {
        fun onLanguageSelected(pos: Int, lang: Language)
    }

    var languages: MutableList<Language> = ArrayList()
    /**
     * -1 matches no position, so no marker shows until a selection is set. Changing this value
     * only updates the marker when the affected rows are rebound.
     */
    var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        viewHolder.binding.languageName.text =
            languages[viewHolder.absoluteAdapterPosition].nameLanguage
        // Compared against absoluteAdapterPosition, so selectedPosition counts positions in the
        // adapter's own item order.
        viewHolder.binding.languageIcon.visibility =
            if (viewHolder.absoluteAdapterPosition == selectedPosition) View.VISIBLE else View.GONE
        viewHolder.binding.root.setOnClickListener(
            AdapterItemClickListener(
                viewHolder,
                this
            )
        )

        // No divider under the last language
        if(viewHolder.absoluteAdapterPosition == languages.size-1){
            viewHolder.binding.bottomView.visibility= View.GONE
        } else {
            viewHolder.binding.bottomView.visibility= View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return languages.size
    }

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
