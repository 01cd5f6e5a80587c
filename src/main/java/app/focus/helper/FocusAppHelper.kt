/*
 * Answers app questions for the focus modes: whether a package belongs to the current focus, which
 * installed apps can be launched, and which app-open automation for a package was edited last. App
 * lists come from the package manager and are sorted by a title-cased name. Focus and automation
 * data come from the database DAO. enableAppOpenOnly writes the flags to the database and then
 * sets the same values on the passed object, so the two stay in step.
 */
package app.focus.helper

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.zentelin.focus.App
import com.zentelin.focus.data.local.db.Database
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import java.util.Locale

class FocusAppHelper(var database: Database) {
    companion object {
        /**
         * Title-cases the first character of [str] using the default locale.
         */
        @JvmStatic
        fun capitalize(helper: FocusAppHelper, str: String): String {
            var result = str
            if (str.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                val firstChar = str[0]
                var firstLetter: String
                // Only a lower-case first character is changed; upper-case letters, digits, other
                // characters and the empty string are returned as given.
                if (Character.isLowerCase(firstChar)) {
                    firstLetter = firstChar.toString().uppercase(Locale.getDefault())
                    // Some characters upper-case to more than one char: 'ß' gives "SS", which
                    // becomes "Ss" so that only the first letter stays capital.
                    if (firstLetter.length > 1) {
                        // '\u0149' keeps its two-character upper case form unchanged
                        if (firstChar != 329.toChar()) {
                            val substring = firstLetter.substring(1)
                            firstLetter = firstLetter[0].toString() + substring.lowercase(Locale.ROOT)
                        }
                    } else {
                        val uppercase = firstChar.toString()
                            .uppercase(Locale.ROOT)
                        // When the locale and root upper-case forms agree, the title-case form is
                        // used: 'ǆ' upper-cases to 'Ǆ' but title-cases to 'ǅ'. In a Turkish locale
                        // 'i' gives 'İ', which differs from the root 'I', so the locale form is
                        // kept.
                        if (firstLetter == uppercase) {
                            firstLetter = Character.toTitleCase(firstChar).toString()
                        }
                    }
                } else {
                    firstLetter = firstChar.toString()
                }
                firstLetter = stringBuilder.append(firstLetter).toString()
                val remainder = str.substring(1)
                result = firstLetter + remainder
            }
            return result
        }
    }

    fun isAppInFocus(packageName: String): Boolean {
        // Refreshes App.currentFocus before reading it; with no current focus, or no apps stored
        // for it, the answer is false.
        App.updateCurrentFocus()
        val itemFocusIos = App.currentFocus
        if (itemFocusIos != null) {
            val listApp = database.getDao().getAppsByFocus(itemFocusIos.name)
            if (listApp != null) {
                for (itemApp in listApp) {
                    if (itemApp.packageApp == packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getLaunchableApps(context: Context): List<ItemApp> {
        val pm = context.packageManager
        val activities = LinkedList<ItemApp>()
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        var icon: Drawable?
        for (packageInfo in packages) {
            try {
                // Only packages with a launch intent are kept; an exception for one package skips
                // just that package.
                if (context.packageManager.getLaunchIntentForPackage(
                        packageInfo.packageName
                    ) != null
                ) {
                    val appPackage = packageInfo.packageName.toString()
                    // An icon that cannot be found leaves iconApp null rather than dropping the
                    // app.
                    icon = try {
                        context.packageManager.getApplicationIcon(appPackage)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    val nameApp = context.packageManager.getApplicationLabel(packageInfo).toString()
                    val itemApp =
                        ItemApp(nameApp, packageInfo.packageName.toString(), false, "")
                    itemApp.iconApp = icon
                    activities.add(itemApp)
                }
            } catch (ex: Exception) {
            }
        }
        // this app itself is not listed
        for (listedApp in activities) {
            if (listedApp.packageApp == "com.zentelin.focus") {
                // Breaking right after the removal stops the for-each iterator from advancing over
                // the changed list, which would otherwise throw; only the first match is removed.
                activities.remove(listedApp)
                break
            }
        }
        if (activities.size > 1) {
            // Names are compared after capitalize, so "apple" sorts as "Apple" before "Banana";
            // compareValues uses String order, in which capitals come before lower-case letters.
            Collections.sort(activities,
                Comparator { v1: ItemApp, v2: ItemApp ->
                    compareValues(
                        capitalize(this, v1.name), capitalize(this, v2.name)
                    )
                })
        }
        return activities
    }

    fun findLatestAutomationFocus(
        packageNameCurrent: String,
        nameFocus: String
    ): ItemAutomationFocus? {
        // A focus named "Gaming" reads APP automations for "Gaming" through getFocusByTypeAndName;
        // any other name uses getOtherByTypeEvent with the same arguments.
        val list: List<ItemAutomationFocus> = if (nameFocus == "Gaming") {
            database.getDao().getFocusByTypeAndName(
                "APP", "Gaming", true
            )
        } else {
            database.getDao().getOtherByTypeEvent(
                "APP",
                "Gaming", true
            )
        }
        val packageAutomations: MutableList<ItemAutomationFocus> = ArrayList()
        for (item in list) {
            if (item.packageName == packageNameCurrent) {
                packageAutomations.add(item)
            }
        }
        var latestTimestamp = 0L
        var latestItem: ItemAutomationFocus? = null
        if (packageAutomations.size > 0) {
            latestTimestamp = packageAutomations[0].lastModify
            latestItem = packageAutomations[0]
            for (item in packageAutomations) {
                // The strict comparison keeps the earlier item on a tie: lastModify values 5, 9, 9
                // pick the second item. No match for the package returns null.
                if (latestTimestamp < item.lastModify) {
                    latestTimestamp = item.lastModify
                    latestItem = item
                }
            }
        }
        return latestItem
    }

    fun enableAppOpenOnly(ios: ItemFocusIos) {
        // The arguments follow the updateFocus order: active time off, current off, auto location
        // off, auto app open on.
        database.getDao().updateFocusIosAutoFlags(false, ios.name, false, false, true)
        ios.isStartAutoAppOpen = true
        ios.isStartAutoLocation = false
        ios.isStartAutoTime = false
        ios.isStartCurrent = false
    }
}
