/*
 * Bottom-anchored confirmation dialog for deleting one focus item. primaryText closes it through
 * DismissClickListener, and secondaryText runs DeleteItemClickListener, which reads itemFocus from
 * this fragment. itemFocus is written to saved state as JSON and read back in initView, so the
 * dialog survives recreation.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toDrawable
import app.base.injection.BindingDialogFragment
import app.ui.binding.DualTextBindingBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos

class DeleteItemDialogFragment(): BindingDialogFragment<DualTextBindingBase>() {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int
        get() = R.layout.dialog_delete
    /**
     * Must be assigned before the dialog saves state or is clicked; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemFocus: ItemFocusIos

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        binding.primaryText.setOnClickListener(DismissClickListener(this))
        binding.secondaryText.setOnClickListener(DeleteItemClickListener(this))
        // Only on recreation is savedInstanceState non-null, and then the restored item replaces
        // whatever was assigned; on first creation the caller's value stays.
        savedInstanceState?.let {
            itemFocus = Gson().fromJson(it.getString("ITEM_FOCUS_CURRENT_DIALOG"), object:
        TypeToken<ItemFocusIos>(){}.type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ITEM_FOCUS_CURRENT_DIALOG", Gson().toJson(itemFocus))
    }



}
