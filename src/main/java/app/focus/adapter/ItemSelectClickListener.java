/*
 * Click handler for one cell of the icon picker: it passes the cell's position and its icon item
 * to the adapter's listener, if one is set. It then marks that position as selected in the adapter
 * when it is not selected already.
 */
package app.focus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final IconPickerAdapter adapter;
    public final IconPickerAdapter.IconViewHolder holder;

    public ItemSelectClickListener(IconPickerAdapter iconPickerAdapter, IconPickerAdapter.IconViewHolder iconViewHolder) {
        this.adapter = iconPickerAdapter;
        this.holder = iconViewHolder;
    }

    @Override
    public final void onClick(View view) {
        IconPickerAdapter iconPickerAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(iconPickerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        IconPickerAdapter.IconPickerListener iconPickerListener = iconPickerAdapter.listener;
        // When the listener field is null, no callback happens, but the selection below is still
        // updated.
        if (iconPickerListener != null) {
            iconPickerListener.onIconSelected(viewHolder.getAbsoluteAdapterPosition(), iconPickerAdapter.getItems().get(viewHolder.getAbsoluteAdapterPosition()));
        }
        // The listener sees the click before setSelected runs, so during the callback
        // getSelectedPosition() still returns the previous selection. Re-tapping the selected cell
        // still notifies the listener but skips setSelected.
        if (iconPickerAdapter.getSelectedPosition() != viewHolder.getAbsoluteAdapterPosition()) {
            iconPickerAdapter.setSelected(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
