/*
 * Builds the fixed list of nine selectable languages, each with a locale code and a localized
 * display name. It finds the index of the one matching LocaleUtils.language and posts both to the
 * view model's languages LiveData.
 */
package app.ui.language

import android.content.Context
import app.util2.LocaleUtils
import com.zentelin.focus.R
import com.zentelin.focus.data.model.Language
import com.zentelin.focus.data.model.ListLanguage
import com.zentelin.focus.ui.main.language.LanguageViewModel

class LoadLanguagesCoroutine(
    private val viewModel: LanguageViewModel,
    private val context: Context
) {
    /**
     * Runs synchronously, and postValue lets it be called from a background coroutine.
     */
    fun load() {
        val languageLiveData = viewModel.languages

        val languageList = ArrayList<Language>()
        // The order of these entries sets the row order and the indices compared below.
        languageList.add(Language("en", context.resources.getString(R.string.english)))
        languageList.add(Language("fr", context.resources.getString(R.string.france)))
        languageList.add(Language("ru", context.resources.getString(R.string.Pусский)))
        languageList.add(Language("id", context.resources.getString(R.string.indonesia)))
        languageList.add(Language("de", context.resources.getString(R.string.Deutsch)))
        languageList.add(Language("hi", context.resources.getString(R.string.india)))
        languageList.add(Language("ko", context.resources.getString(R.string.korea)))
        languageList.add(Language("vi", context.resources.getString(R.string.vietnamese)))
        languageList.add(Language("ms", context.resources.getString(R.string.Malaysia)))

        // Stays -1 when the stored code matches no entry: for example "es" gives no selection,
        // while "de" gives 4.
        var languageSelect = -1
        for (i in languageList.indices) {
            val currentLanguage = languageList[i]
            if (currentLanguage.codeLocale == LocaleUtils.language) {
                languageSelect = i
                break
            }
        }

        languageLiveData.postValue(ListLanguage(languageList, languageSelect))
    }
}
