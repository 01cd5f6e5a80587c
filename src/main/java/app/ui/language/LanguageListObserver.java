/*
 * Refreshes the language screen's adapter from a ListLanguage emission. The adapter's languages
 * are replaced by the emitted list, the selected position is set, and the whole list is redrawn.
 * Nothing happens when either the emission or the fragment's adapter is null.
 */
package app.ui.language;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.Language;
import com.zentelin.focus.data.model.ListLanguage;
import com.zentelin.focus.ui.main.language.FragmentLanguage;

import app.focus.adapter.LanguageAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageListObserver implements Observer {
    public final FragmentLanguage fragment;

    public LanguageListObserver(FragmentLanguage fragmentLanguage) {
        this.fragment = fragmentLanguage;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentLanguage fragmentLanguage = this.fragment;
        ListLanguage listLanguage = (ListLanguage) obj;
        Intrinsics.checkNotNullParameter(fragmentLanguage, "this$0");
        // An emission that finds no adapter is dropped, not kept for later.
        if (!(listLanguage == null || fragmentLanguage.adapter == null)) {
            LanguageAdapter languageAdapter = fragmentLanguage.adapter;
            List<Language> list = listLanguage.getList();
            int posLanguageSelected = listLanguage.getPosLanguageSelected();
            Intrinsics.checkNotNullParameter(list, "listLanguage");
            languageAdapter.getLanguages().clear();
            languageAdapter.getLanguages().addAll(list);
            languageAdapter.setSelectedPosition(posLanguageSelected);
            // notifyDataSetChanged redraws every row, so both the previously selected row and the
            // new one update.
            languageAdapter.notifyDataSetChanged();
        }
    }
}
