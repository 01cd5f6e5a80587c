/*
 * Room entity whose constructor properties become the ItemFocusIos table's columns. id starts at
 * 0, which autoGenerate treats as unset, so each insert receives a new id.
 */
package com.zentelin.focus.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ItemFocusIos(
    @ColumnInfo var name: String,
    @ColumnInfo var imageLink: String,
    @ColumnInfo var colorFrame: String,
    @ColumnInfo var modeDalroTix: Int,
    @ColumnInfo var isStartAutoTime: Boolean,
    @ColumnInfo var isStartAutoLocation: Boolean,
    @ColumnInfo var isStartAutoAppOpen: Boolean,
    @ColumnInfo var isDefault: Boolean,
    @ColumnInfo var isStartCurrent: Boolean
) {

    @PrimaryKey(autoGenerate = true)
    var id = 0

}
