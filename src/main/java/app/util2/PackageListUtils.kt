package app.util2

import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus

/**
 * Utils for removing items from lists by package name
 */
object PackageListUtils {
    /**
     * Returns a copy of the list without the first app whose packageApp matches the package name
     */
    fun withoutPackageApp(packageName: String,
                          packageList: List<ItemApp>): List<ItemApp> {
        // The input list is never modified; an empty or unmatched list returns an equal copy.
        val newPackageList = ArrayList<ItemApp>()

        newPackageList.addAll(packageList)

        for (itemApp in packageList) {
            if (packageName == itemApp.packageApp) {
                // remove drops the first element equal to itemApp by equals().
                newPackageList.remove(itemApp)
                // Stops after one match, so duplicates of the package stay in the result.
                break
            }
        }

        return newPackageList
    }

    /**
     * Returns a copy of the list without the first automation whose packageName matches the package name
     */
    fun withoutPackageAutomation(packageName: String,
                                 autoList: List<ItemAutomationFocus>): List<ItemAutomationFocus> {
        val newPackageList = ArrayList<ItemAutomationFocus>()

        newPackageList.addAll(autoList)

        for (itemAuto in autoList) {
            if (packageName == itemAuto.packageName) {
                // Stops after one match, so other automations for the same package remain.
                newPackageList.remove(itemAuto)
                break
            }
        }

        return newPackageList
    }
}
