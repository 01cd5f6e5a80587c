/*
 * Writes focus auto-start flags, schedules and locations through the DAO; only resetFocusItem also
 * updates the passed object.
 */
package app.focus.helper

import com.zentelin.focus.data.local.db.Database
import com.zentelin.focus.data.model.ItemFocusIos

class FocusStateUpdater(var database: Database) {
  fun resetFocusItem(item: ItemFocusIos) {
    // Clears all four flags in the database first, then on the object, so the two agree
    // afterwards.
    database.getDao().updateFocusIosAutoFlags(false, item.name, false, false, false)
    item.isStartAutoTime = false
    item.isStartCurrent = false
    item.isStartAutoAppOpen = false
    item.isStartAutoLocation = false
  }

  fun updateFocus(isActiveTime: Boolean,
                  name: String,
                  isCurrenFocus: Boolean,
                  isAutoLocaton: Boolean,
                  isAutoAppOpen: Boolean) {
    // Passes the values straight through; the argument order is active time, name, current, auto
    // location, auto app open.
    database.getDao().updateFocusIosAutoFlags(isActiveTime, name, isCurrenFocus, isAutoLocaton, isAutoAppOpen)
  }

  fun saveFocusSchedule(name: String,
                        hourStart: Int,
                        minuteStart: Int,
                        hourEnd: Int,
                        minuteEnd: Int,
                        dateStart: Long,
                        dateEnd: Long): Boolean {
    database.getDao().updateTimeByHours(name, hourStart, minuteStart, hourEnd, minuteEnd, dateStart, dateEnd)
    // Returns true whatever the DAO call does; its outcome does not change the result.
    return true
  }

  fun saveLocation(
      name: String, timeAction: Long, checkAction: Long, latitude: Double, longitude: Double
  ) {
    database.getDao().updateTimeByLocation(name, timeAction, checkAction, latitude, longitude)
  }

}
