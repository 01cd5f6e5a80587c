/*
 * Click handler for one swatch of the color picker: it hands the swatch's position and its color
 * item to the adapter's listener, if one is set. It then makes that position the adapter's
 * selection unless it already is.
 */
package app.focus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionClickListener implements View.OnClickListener {
    public final ColorPickerAdapter adapter;
    public final ColorPickerAdapter.ColorViewHolder holder;

    public ItemSelectionClickListener(ColorPickerAdapter colorPickerAdapter, ColorPickerAdapter.ColorViewHolder colorViewHolder) {
        this.adapter = colorPickerAdapter;
        this.holder = colorViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerAdapter colorPickerAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(colorPickerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ColorPickerAdapter.ColorPickerListener colorPickerListener = colorPickerAdapter.listener;
        // A null listener only skips the callback; the selection update below still runs.
        if (colorPickerListener != null) {
            colorPickerListener.onColorSelected(viewHolder.getAbsoluteAdapterPosition(), colorPickerAdapter.getItems().get(viewHolder.getAbsoluteAdapterPosition()));
        }
        // Ordering means the listener runs while the old selection is still in place. For example,
        // with selection 1 and a tap on 3, the callback sees 1, then setSelected(3) runs; a tap on
        // 1 calls the listener only.
        if (colorPickerAdapter.getSelectedPosition() != viewHolder.getAbsoluteAdapterPosition()) {
            colorPickerAdapter.setSelected(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
