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
    /**
     * Removes only the ItemFocusIos row; apps, automations and allowed people under that name need
     * their own deletes.
     */
    @Query("DELETE FROM ItemFocusIos where name=:name")
    fun deleteFocusIosByName(name: String)

    /**
     * Moves only the rows of that package that are still under oldName.
     */
    @Query("UPDATE  ItemApp SET nameFocus=:name where packageApp=:packageName and nameFocus=:oldName")
    fun updateAppFocusName(name: String, packageName: String, oldName: String)

    @Query("UPDATE  ItemAutomationFocus SET packageName=:packageName , nameApp=:nameApp,lastModify=:lastModify where nameFocus=:name and packageName=:oldApp")
    fun updateFocusPackage(
        packageName: String,
        nameApp: String,
        name: String,
        lastModify: Long,
        oldApp: String
    )

    @Query("UPDATE  ItemAutomationFocus SET timeBreak=:timeBreak,timeRepeat=:timeRepeat, lastModify=:lastModify,isStart=:isStart  where nameFocus=:name and packageName=:nameApp")
    fun updateFocusStartByApp(
        isStart: Boolean,
        name: String,
        nameApp: String,
        timeBreak: Long,
        timeRepeat: Long,
        lastModify: Long
    )

    /**
     * lastModify together with nameFocus serves as the row key, so the exact stored value must be
     * passed.
     */
    @Query("DELETE FROM ItemAutomationFocus where lastModify=:lastModify and nameFocus=:nameFocus")
    fun deleteFocusByLastModify(lastModify: Long, nameFocus: String)

    @Query("DELETE FROM ItemApp where nameFocus=:name")
    fun deleteAppByFocusName(name: String)

    /**
     * Renames the focus on automation rows only; ItemApp and ItemAllowedPeople are renamed row by
     * row through their own updates.
     */
    @Query("UPDATE  ItemAutomationFocus SET nameFocus=:name  where nameFocus=:oldName")
    fun updateFocusByName(oldName: String, name: String)

    /**
     * REPLACE deletes the existing row that conflicts and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllowedPerson(obj: ItemAllowedPeople)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(obj: ItemApp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllApp(obj: List<ItemApp>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFocusIos(obj: List<ItemFocusIos>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusIos(obj: ItemFocusIos): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocus(obj: ItemAutomationFocus)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFocusList(obj: List<ItemAutomationFocus>)

    //Query DB
    @Query("SELECT * FROM ItemAutomationFocus where nameFocus=:name")
    fun getFocusByName(name: String): MutableList<ItemAutomationFocus>

    @Query("SELECT * FROM ItemFocusIos ")
    fun getFocusIos(): MutableList<ItemFocusIos>

    @Query("DELETE FROM ItemAllowedPeople where nameFocus=:name")
    fun deleteAllowedPeopleByName(name: String)

    @Query("SELECT * FROM ItemAllowedPeople where nameFocus=:nameFocus")
    fun getAllowedPeopleByName(nameFocus: String): MutableList<ItemAllowedPeople>

    @Query("UPDATE  ItemAutomationFocus SET nameLocation=:nameLocation ,latitude=:latitude,longitude=:longitude,lastModify=:lastModify  where nameFocus=:name and nameLocation=:oldLocation")
    fun updateFocusLocation(
        name: String,
        nameLocation: String,
        latitude: Double,
        longitude: Double,
        oldLocation: String,
        lastModify: Long
    )

    /**
     * Removes automations for the package in every focus.
     */
    @Query("DELETE FROM ItemAutomationFocus where packageName=:packageName")
    fun deleteAutoByPackage(packageName: String)

    /**
     * Matches on contactId alone, removing the contact from every focus.
     */
    @Query("DELETE FROM ItemAllowedPeople where contactId=:contactId")
    fun deleteDalroTixByName(contactId: String)

    @Query("DELETE FROM ItemApp where  packageApp=:packageName")
    fun deleteAppByPackage(packageName: String)

    @Query("DELETE FROM ItemAutomationFocus where packageName=:packageName and nameFocus=:nameFocus")
    fun deleteFocusByPackageAndName(packageName: String, nameFocus: String)

    @Query("DELETE FROM ItemAutomationFocus where nameFocus=:nameFocus ")
    fun deleteFocusByName(nameFocus: String)

    @Query("SELECT * FROM ItemAllowedPeople")
    fun getAllDalroTix(): MutableList<ItemAllowedPeople>

    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent")
    fun getFocusByTypeEvent(typeEvent: String): MutableList<ItemAutomationFocus>

    @Query("SELECT * FROM ItemApp where nameFocus=:nameFocus")
    fun getAppByName(nameFocus: String): MutableList<ItemApp>

    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent and nameFocus=:name and isStart=:isStart")
    fun getFocusByNameFocusAndTypeEvent(
        typeEvent: String,
        name: String,
        isStart: Boolean
    ): MutableList<ItemAutomationFocus>

    /**
     * The rename does not reach any child table that stores the focus name.
     */
    @Query("UPDATE ItemFocusIos SET name=:name,imageLink=:imageLink,colorFrame=:colorFrame WHERE name=:oldName ")
    fun updateItemFocusIos(name: String, imageLink: String, colorFrame: String, oldName: String)


    @Query("UPDATE  ItemFocusIos SET isStartAutoAppOpen=:isStartAutoAppOpen , isStartCurrent=:isStartCurrent , isStartAutoLocation=:isStartAutoLocation , isStartAutoTime=:isStartAutoTime where name=:name")
    fun updateStatusFocusIosAuto(
        isStartAutoLocation: Boolean,
        name: String,
        isStartAutoTime: Boolean,
        isStartCurrent: Boolean,
        isStartAutoAppOpen: Boolean
    )


    @Query("UPDATE  ItemFocusIos SET modeDalroTix=:modeAllowedPeople where name=:name")
    fun updateFocusIosModePeople(modeAllowedPeople: Int, name: String)

    /**
     * Compares latitude and longitude with exact equality, so the doubles must match the stored
     * values bit for bit.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat,timeBreak=:timeBreak  where nameFocus=:name and latitude=:latitude and longitude=:longitude ")
    fun updateFocusAutoByLocation(
        name: String,
        timeRepeat: Long,
        timeBreak: Long,
        latitude: Double,
        longitude: Double
    )

    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat,timeBreak=:timeBreak   where nameFocus=:name and hourStart=:hourStart and hourEnd=:hourEnd and minuteStart=:minuteStart and minuteEnd=:minuteEnd ")
    fun updateFocusAutoByHours(
        name: String,
        hourStart: Int,
        hourEnd: Int,
        minuteStart: Int,
        minuteEnd: Int,
        timeRepeat: Long,
        timeBreak: Long
    )

    @Query("SELECT * FROM ItemAutomationFocus where isStart=:isStart and typeEvent=:name")
    fun getAllFocusByStart(
        isStart: Boolean,
        name: String
    ): MutableList<ItemAutomationFocus>

    /**
     * Returns the automations of this event type that belong to other focuses, filtered by
     * isStart.
     */
    @Query("SELECT * FROM ItemAutomationFocus where typeEvent=:typeEvent and nameFocus!=:name and isStart=:isStart")
    fun getFocusByTypeEventAndNotNameFocus(
        typeEvent: String,
        name: String,
        isStart: Boolean
    ): MutableList<ItemAutomationFocus>

    /**
     * Matches the row by its old lastModify and writes a new one, so later calls must use the new
     * value.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeBreak=:timeBreak,timeRepeat=:timeRepeat,hourStart=:hourStart , minuteStart=:minuteStart ,hourEnd=:hourEnd , minuteEnd=:minuteEnd ,monDay=:monDay,tueDay=:tueDay,wedDay=:wedDay,thuDay=:thuDay,friDay=:friDay,satDay=:satDay,sunDay=:sunDay,lastModify=:lastModify where nameFocus=:name and lastModify=:lastModifyOld")
    fun updateFocusSchedule(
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
        timeBreak: Long,
        timeRepeat: Long,
        lastModify: Long,
        lastModifyOld: Long
    )

    /**
     * Updates the contact's details in every focus it belongs to.
     */
    @Query("UPDATE  ItemAllowedPeople SET name=:name, phone=:phone, image=:image where contactId=:contactID")
    fun updateAllowPerson(name: String, phone: String, image: String, contactID: String)

    @Query("UPDATE  ItemAllowedPeople SET nameFocus=:nameFocus where contactId=:contactID and nameFocus=:oldName")
    fun updateAllowedPersonName(nameFocus: String, contactID: String, oldName: String)

    /**
     * Same key as updateFocusSchedule: lastModifyOld finds the row, and lastModify replaces it.
     */
    @Query("UPDATE  ItemAutomationFocus SET timeRepeat=:timeRepeat, timeBreak=:timeBreak, lastModify=:lastModify, isStart=:isStart where nameFocus=:name and lastModify=:lastModifyOld")
    fun updateFocusStart(
        isStart: Boolean,
        name: String,
        timeRepeat: Long,
        timeBreak: Long,
        lastModify: Long,
        lastModifyOld: Long
    )
}
