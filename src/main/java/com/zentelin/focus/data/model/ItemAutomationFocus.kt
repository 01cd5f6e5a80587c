/*
 * Room entity for one automation, tied to a focus by nameFocus. It stores a start and end hour and
 * minute, seven weekday flags, a named location with latitude and longitude, an app package and
 * name, an event type, and three Long timing fields.
 */
package com.zentelin.focus.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ItemAutomationFocus(
    @ColumnInfo var nameFocus: String,
    @ColumnInfo var isStart: Boolean,
    @ColumnInfo var isStartFocus: Boolean,
    @ColumnInfo var hourStart: Int,
    @ColumnInfo var minuteStart: Int,
    @ColumnInfo var hourEnd: Int,
    @ColumnInfo var minuteEnd: Int,
    @ColumnInfo var monDay: Boolean,
    @ColumnInfo var tueDay: Boolean,
    @ColumnInfo var wedDay: Boolean,
    @ColumnInfo var thuDay: Boolean,
    @ColumnInfo var friDay: Boolean,
    @ColumnInfo var satDay: Boolean,
    @ColumnInfo var sunDay: Boolean,
    @ColumnInfo var nameLocation: String,
    @ColumnInfo var latitude: Double,
    @ColumnInfo var longitude: Double,
    @ColumnInfo var packageName: String,
    @ColumnInfo var nameApp: String,
    @ColumnInfo var typeEvent: String,
    @ColumnInfo var lastModify: Long,
    @ColumnInfo var timeRepeat: Long,
    @ColumnInfo var timeBreak: Long
) {

    /**
     * A value of 0 means not yet inserted; on insert Room replaces it with a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

}
