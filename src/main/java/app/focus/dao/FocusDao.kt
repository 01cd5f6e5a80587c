/*
 * Declares the Room queries that read and change four tables: focus modes, their automation rows,
 * their apps and their allowed people. The focus name (nameFocus, or name in ItemFocusIos) ties
 * rows across tables, so renaming a focus takes one call per table: updateFocusIos, renameFocus,
 * updateAppFocusName and updateAllowedPersonFocusName. Automation rows have no single id in these
 * queries; each update or delete picks them by focus name plus another column such as packageName,
 * nameLocation, coordinates, hours or lastModify. Every insert replaces a row whose primary key
 * conflicts. No method is a suspend function or returns an observable type, so each runs
 * synchronously on the calling thread.
 */
package app.focus.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos

@Dao
interface FocusDao {
    @Query("DELETE FROM ItemFocusIos where name=:name")
    fun deleteFocusIosByName(name: String)

    /**
     * Moves one package from oldName to name; rows for the same package under other focuses are
     * left unchanged.
     */
    @Query("UPDATE  ItemApp SET nameFocus=:name where packageApp=:packageName and nameFocus=:oldName")
    fun updateAppFocusName(packageName: String, name: String, oldName: String)

    /**
     * Re-points one focus's automation rows from oldApp to another app and also overwrites
     * lastModify, so a later lookup by the old lastModify no longer finds them.
     */
    @Query("UPDATE  ItemAutomationFocus SET packageName=:packageName , nameApp=:nameApp,lastModify=:lastModify where nameFocus=:name and packageName=:oldApp")
    fun updateStartFocusByAppOpenEvent(
        name: String,
        packageName: String,
        nameApp: String,
        lastModify: Long,
        oldApp: String
    )

    /**
     * Despite its name, nameApp is matched against the packageName column; every row matching both
     * focus and package gets the new timers and isStart.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeBreak=:timeBreak,timeRepeat=:timeRepeat, lastModify=:lastModify,isStart=:isStart  where nameFocus=:name and packageName=:nameApp")
    fun updateStartFocusByName(
        isStart: Boolean,
        name: String,
        nameApp: String,
        lastModify: Long,
        timeRepeat: Long,
        timeBreak: Long
    )

    /**
     * Keyed by focus name plus nameLocation, so after updateStartFocusByLocationEvent renames a
     * location the new name must be passed here.
     */
    @Query("UPDATE  ItemAutomationFocus SET  timeRepeat=:timeRepeat,  timeBreak=:timeBreak, lastModify=:lastModify, isStart=:isStart  where nameFocus=:name and nameLocation=:nameLocation")
    fun updateStartFocusByLocation(
        isStart: Boolean,
        name: String,
        nameLocation: String,
        lastModify: Long,
        timeRepeat: Long,
        timeBreak: Long
    )

    /**
     * lastModify acts as a per-row key together with nameFocus; rows of other focuses that share
     * the same timestamp are kept.
     */
    @Query("DELETE FROM ItemAutomationFocus where lastModify=:lastModify and nameFocus=:nameFocus")
    fun deleteFocusByLastModify(lastModify: Long, nameFocus: String)

    @Query("DELETE FROM ItemApp where nameFocus=:name")
    fun deleteAppByFocus(name: String)

    /**
     * Renames only the automation rows; ItemFocusIos, ItemApp and ItemAllowedPeople keep the old
     * name until their own update methods run.
     */
    @Query("UPDATE  ItemAutomationFocus SET nameFocus=:name  where nameFocus=:oldName")
    fun renameFocus(name: String, oldName: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllowedPerson(person: ItemAllowedPeople)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(itemApp: ItemApp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApps(itemApps: List<ItemApp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFocusIos(focusIosList: List<ItemFocusIos>)

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusIos(focusIos: ItemFocusIos): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocus(automationFocus: ItemAutomationFocus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusList(automationFocusList: List<ItemAutomationFocus>)

    //Query DB
    @Query("SELECT * FROM ItemAutomationFocus where nameFocus=:name")
    fun getFocusByName(name: String): MutableList<ItemAutomationFocus>

    @Query("SELECT * FROM ItemFocusIos ")
    fun getFocusIos(): MutableList<ItemFocusIos>

    @Query("DELETE FROM ItemAllowedPeople where nameFocus=:name")
    fun deleteAllowedPeopleByFocus(name: String)

    @Query("SELECT * FROM ItemAllowedPeople where nameFocus=:nameFocus")
    fun getAllowedPeopleByFocus(nameFocus: String): MutableList<ItemAllowedPeople>

    /**
     * Changes nameLocation, latitude and longitude together, and also overwrites lastModify.
     */
    @Query("UPDATE  ItemAutomationFocus SET nameLocation=:nameLocation ,latitude=:latitude,longitude=:longitude,lastModify=:lastModify  where nameFocus=:name and nameLocation=:oldLocation")
    fun updateStartFocusByLocationEvent(
        name: String,
        nameLocation: String,
        latitude: Double,
        longitude: Double,
        oldLocation: String,
        lastModify: Long
    )

    /**
     * Removes this package's automation rows across every focus, not just one.
     */
    @Query("DELETE FROM ItemAutomationFocus where packageName=:packageName")
    fun deleteFocusByPackage(packageName: String)

    /**
     * Removes the contact from every focus it belongs to.
     */
    @Query("DELETE FROM ItemAllowedPeople where contactId=:contactId")
    fun deleteAllowedPersonByContact(contactId: String)

    @Query("DELETE FROM ItemApp where  packageApp=:packageName")
    fun deleteAppByPackage(packageName: String)

    @Query("DELETE FROM ItemAutomationFocus where packageName=:packageName and nameFocus=:nameFocus")
    fun deleteFocusByPackageAndName(packageName: String, nameFocus: String)

    @Query("DELETE FROM ItemAutomationFocus where nameFocus=:nameFocus ")
    fun deleteFocusByName(nameFocus: String)

    @Query("SELECT * FROM ItemAllowedPeople")
    fun getAllowedPeople(): MutableList<ItemAllowedPeople>

    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent")
    fun getByTypeEvent(typeEvent: String): MutableList<ItemAutomationFocus>

    @Query("SELECT * FROM ItemApp where nameFocus=:nameFocus")
    fun getAppsByFocus(nameFocus: String): MutableList<ItemApp>

    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent and nameFocus=:name and isStart=:isStart")
    fun getFocusByTypeAndName(
        typeEvent: String,
        name: String,
        isStart: Boolean
    ): MutableList<ItemAutomationFocus>

    /**
     * The row is found by oldName; passing the same value for name and oldName changes only
     * imageLink and colorFrame.
     */
    @Query("UPDATE ItemFocusIos SET name=:name,imageLink=:imageLink,colorFrame=:colorFrame WHERE name=:oldName ")
    fun updateFocusIos(name: String, imageLink: String, colorFrame: String, oldName: String)


    /**
     * Parameters bind by name, so their order need not match the SET list; all four flags are
     * written on every call, so callers pass the current value of any flag they mean to keep.
     */
    @Query("UPDATE  ItemFocusIos SET isStartAutoAppOpen=:isStartAutoAppOpen , isStartCurrent=:isStartCurrent , isStartAutoLocation=:isStartAutoLocation , isStartAutoTime=:isStartAutoTime where name=:name")
    fun updateFocusIosAutoFlags(
        isStartAutoTime: Boolean,
        name: String,
        isStartCurrent: Boolean,
        isStartAutoLocation: Boolean,
        isStartAutoAppOpen: Boolean
    )


    /**
     * modeAllowedPeople is stored in the modeDalroTix column.
     */
    @Query("UPDATE  ItemFocusIos SET modeDalroTix=:modeAllowedPeople where name=:name")
    fun updateAllowedModeFocusIos(modeAllowedPeople: Int, name: String)

    /**
     * Rows match only on exact Double equality of latitude and longitude, so the values passed
     * must be the ones stored, not recomputed ones.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat,timeBreak=:timeBreak  where nameFocus=:name and latitude=:latitude and longitude=:longitude ")
    fun updateTimeByLocation(
        name: String,
        timeRepeat: Long,
        timeBreak: Long,
        latitude: Double,
        longitude: Double
    )

    /**
     * The whole window must match; a row whose start or end differs by even one minute is not
     * updated.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat,timeBreak=:timeBreak   where nameFocus=:name and hourStart=:hourStart and hourEnd=:hourEnd and minuteStart=:minuteStart and minuteEnd=:minuteEnd ")
    fun updateTimeByHours(
        name: String,
        hourStart: Int,
        minuteStart: Int,
        hourEnd: Int,
        minuteEnd: Int,
        timeRepeat: Long,
        timeBreak: Long
    )

    /**
     * The parameter called name is compared to typeEvent, not to nameFocus.
     */
    @Query("SELECT * FROM ItemAutomationFocus where isStart=:isStart and typeEvent=:name")
    fun getStartedByType(
        isStart: Boolean,
        name: String
    ): MutableList<ItemAutomationFocus>

    /**
     * Returns rows of the same trigger type and start state that belong to any focus other than
     * name.
     */
    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent and nameFocus!=:name and isStart=:isStart")
    fun getOtherByTypeEvent(
        typeEvent: String,
        name: String,
        isStart: Boolean
    ): MutableList<ItemAutomationFocus>

    /**
     * Rewrites the whole schedule (hours, minutes, all seven day flags, timers) but leaves isStart
     * as it is; with lastModifyOld 1000 and lastModify 2000, a second call must pass 2000 to reach
     * the same row.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeBreak=:timeBreak,timeRepeat=:timeRepeat,hourStart=:hourStart , minuteStart=:minuteStart ,hourEnd=:hourEnd , minuteEnd=:minuteEnd ,monDay=:monDay,tueDay=:tueDay,wedDay=:wedDay,thuDay=:thuDay,friDay=:friDay,satDay=:satDay,sunDay=:sunDay,lastModify=:lastModify where nameFocus=:name and lastModify=:lastModifyOld")
    fun updateStartFocusByTimeEvent(
        name: String,
        hourStart: Int,
        minuteStart: Int,
        hourEnd: Int,
        minuteEnd: Int,
        monDay: Boolean,
        tueDay: Boolean,
        wedDay: Boolean,
        thuDay: Boolean,
        friDay: Boolean,
        satDay: Boolean,
        sunDay: Boolean,
        lastModify: Long,
        lastModifyOld: Long,
        timeBreak: Long,
        timeRepeat: Long
    )

    /**
     * Only contactId is matched, so the new details apply to this person in every focus.
     */
    @Query("UPDATE  ItemAllowedPeople SET name=:name, phone=:phone, image=:image where contactId=:contactID")
    fun updateAllowedPersonDetails(contactID: String, name: String, phone: String, image: String)

    /**
     * Moves the person only from the oldName focus; their rows under other focuses stay.
     */
    @Query("UPDATE  ItemAllowedPeople SET nameFocus=:nameFocus where contactId=:contactID and nameFocus=:oldName")
    fun updateAllowedPersonFocusName(contactID: String, nameFocus: String, oldName: String)

    /**
     * Same key as updateStartFocusByTimeEvent: lastModifyOld finds the row, and lastModify replaces
     * it.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat, timeBreak=:timeBreak, lastModify=:lastModify, isStart=:isStart where nameFocus=:name and lastModify=:lastModifyOld")
    fun updateStartFocusByLastModify(
        isStart: Boolean,
        name: String,
        lastModify: Long,
        timeRepeat: Long,
        timeBreak: Long,
        lastModifyOld: Long
    )
}
