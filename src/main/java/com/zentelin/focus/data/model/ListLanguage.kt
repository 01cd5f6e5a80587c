/*
 * Holds a list of languages and an Int position of the selection.
 */
package com.zentelin.focus.data.model

class ListLanguage(
    var list: List<Language>,
    var posLanguageSelected: Int
)
