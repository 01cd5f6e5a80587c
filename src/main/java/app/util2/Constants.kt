package app.util2

/**
 * PREF_SETTING_LANGUAGE is the key LocaleUtils reads from App.getPrefs().
 */
class Constants {
    companion object {
        /**
         * Shared preferences setting for language.
         */
        const val PREF_SETTING_LANGUAGE = "PREF_SETTING_LANGUAGE"
    }
}
