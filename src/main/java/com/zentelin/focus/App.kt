/*
 * Holds process-wide state in the companion object. onCreate stores the instance, the application
 * context and the default SharedPreferences, so getContext and getPrefs work only after it runs.
 * The companion also keeps mutable in-memory lists of focus modes, automations and apps, plus
 * flags and text that other code reads and writes directly. onCreate forces light mode, and each
 * configuration change calls LocaleUtils.applyStoredLanguage.
 */
package com.zentelin.focus

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.di.BaseApplication
import app.util2.LocaleUtils
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos

class App : BaseApplication() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context
        private lateinit var mPrefs: SharedPreferences

        var currentFocus: ItemFocusIos? = null
        var isAutoStartSet = false
        var currentAutomation: ItemAutomationFocus? = null
        var pendingAutomation: ItemAutomationFocus? = null
        var isAutomationActive = false
        var focusList: MutableList<ItemFocusIos> = ArrayList()
        var automationList: MutableList<ItemAutomationFocus> = ArrayList()
        var appList: MutableList<ItemApp> = ArrayList()
        var searchQuery = ""
        var focusName = ""

        /**
         * Returns false on an empty list and true as soon as any focus has isStartAutoAppOpen set.
         */
        fun hasAutoAppOpen(): Boolean {
            return focusList.any { it.isStartAutoAppOpen }
        }

        /**
         * If called before onCreate assigns the lateinit field, this throws
         * UninitializedPropertyAccessException, and getPrefs does the same.
         */
        fun getContext(): Context {
            return context
        }

        fun getPrefs(): SharedPreferences {
            return mPrefs
        }

        /**
         * Picks the first focus in list order that has any of the four start flags set, or null if
         * none does; for the list [A with no flags, B with isStartAutoTime, C with isStartCurrent]
         * it picks B.
         */
        fun updateCurrentFocus() {
            currentFocus = null
            for (focus in focusList) {
                if (focus.isStartAutoAppOpen || focus.isStartAutoLocation || focus.isStartAutoTime || focus.isStartCurrent) {
                    currentFocus = focus
                    break
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.applyStoredLanguage(this)
    }

}
