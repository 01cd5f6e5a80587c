/*
 * Applies the app language saved in preferences to a Context's resources and to the JVM default
 * locale. applyStoredLanguage reads the stored code and keeps it in language. It then calls
 * setLocale on the given context and, when that is a different object, on its application context
 * too.
 */
package app.util2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.zentelin.focus.App
import java.util.Locale

/**
 * Manages application-wide locale / language
 */
object LocaleUtils {
    /**
     * Holds the last code read by applyStoredLanguage. Until that runs, it is the text "null".
     */
    var language = "null"

    /**
     * Applies the language stored in the preferences.
     */
    fun applyStoredLanguage(context: Context) {
        language = App.getPrefs().getString(Constants.PREF_SETTING_LANGUAGE, "en").toString()

        // Fall back to English when the stored language is empty
        if (TextUtils.isEmpty(language)) {
            language = "en"
        }

        val locale = Locale(language)
        setLocale(context, locale)
        if (context !== context.applicationContext) {
            setLocale(context.applicationContext, locale)
        }
    }

    fun getCurrentLocale(resources: Resources): Locale {
        val config: Configuration = resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0]
        } else {
            config.locale
        }
    }

    fun setLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)

        val resources: Resources = context.resources
        // Only the language codes are compared, so switching between regional variants of one
        // language leaves the configuration as it is. The default locale has already been set
        // above in either case.
        if (getCurrentLocale(resources).language == locale.language) {
            return
        }

        val configuration = Configuration(resources.getConfiguration())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.setLocale(locale)
        }

        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
