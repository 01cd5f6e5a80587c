/*
 * Click handler for one language row: a tap reports the row's position and the language at that
 * position to the adapter's listener. It does so unless that row is already the adapter's selected
 * position.
 */
package app.focus.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;

    public AdapterItemClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder, LanguageAdapter languageAdapter) {
        this.holder = languageViewHolder;
        this.adapter = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter.LanguageViewHolder languageViewHolder = this.holder;
        LanguageAdapter languageAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(languageViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        // A tap on the already-selected row does nothing. For example, with selected position 2, a
        // tap on row 2 is ignored, while a tap on row 0 reports index 0 and getLanguages().get(0).
        if (languageViewHolder.getAbsoluteAdapterPosition() != languageAdapter.getSelectedPosition()) {
            languageAdapter.getListener().onLanguageSelected(languageViewHolder.getAbsoluteAdapterPosition(), languageAdapter.getLanguages().get(languageViewHolder.getAbsoluteAdapterPosition()));
        }
    }
}
