package com.zentelin.focus.data.model

import android.graphics.drawable.Drawable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.util2.Constants

@Entity
class ItemApp(
    @ColumnInfo var name: String,
    @ColumnInfo var packageApp: String,
    @ColumnInfo var isStart: Boolean,
    @ColumnInfo var nameFocus: String
) {

    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * Not stored in the table, so it is always null on rows loaded from the database and must be
     * filled in again. Transient, so Gson leaves it out of saved state.
     */
    @Ignore
    @Transient
    @TypeConverters(Constants::class)
    var iconApp: Drawable? = null

}
