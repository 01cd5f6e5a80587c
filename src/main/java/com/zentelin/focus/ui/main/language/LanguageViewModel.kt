/*
 * Holds the repository and the languages LiveData that the language screen's loader and observer
 * share.
 */
package com.zentelin.focus.ui.main.language

import androidx.lifecycle.MutableLiveData
import app.focus.helper.LanguageRepository
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ListLanguage

class LanguageViewModel(
    var languageRepository: LanguageRepository,
) : BaseViewModel() {
    var languages = MutableLiveData<ListLanguage>()
}
