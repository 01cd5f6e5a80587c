/*
 * Plain pair of a locale code and a language name.
 */
package com.zentelin.focus.data.model

class Language(
    var codeLocale: String,
    var nameLanguage: String
)
