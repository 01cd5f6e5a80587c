/*
 * Applies a language picked from the list. When it differs from the current locale, it stores the
 * code in preferences, applies it and restarts MainActivity in a fresh task. After that it always
 * starts the notification listener service.
 */
package app.ui.language

import android.content.Intent
import android.os.Build
import androidx.core.app.ActivityCompat
import app.focus.adapter.LanguageAdapter
import app.util2.LocaleUtils
import com.zentelin.focus.App
import com.zentelin.focus.data.model.Language
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.language.FragmentLanguage

class LanguageSelectListener(private val fragment: FragmentLanguage) : LanguageAdapter.LanguageSelectListener {
    override fun onLanguageSelected(position: Int, language: Language) {
        val activity = fragment.requireActivity()
        val currentLang = activity.resources.let { LocaleUtils.getCurrentLocale(it).language }
        val requestedLang = language.codeLocale

        // Picking the language already in use skips the restart, but the service is still started
        // below.
        if (currentLang != requestedLang ) {
            App.getPrefs().edit().putString("PREF_SETTING_LANGUAGE", requestedLang).apply()
            LocaleUtils.applyStoredLanguage(activity)

            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            // Together with CLEAR_TASK, this ends the old activities so screens are rebuilt after
            // the new locale is applied.
            ActivityCompat.finishAffinity(activity)
        }

        val serviceIntent = Intent(App.getContext(), NotificationListenerService::class.java)
        serviceIntent.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        serviceIntent.putExtra("TIME_CHANGE", "TIME_CHANGE")

        // Android O and later need startForegroundService to start a service from the background;
        // older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(serviceIntent)
        } else {
            App.getContext().startService(serviceIntent)
        }
    }
}
