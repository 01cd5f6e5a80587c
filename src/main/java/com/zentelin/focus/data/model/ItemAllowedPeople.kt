/*
 * Room entity row for one contact, tied to a focus by nameFocus, with an integer id that Room
 * generates on insert.
 */
package com.zentelin.focus.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ItemAllowedPeople(
    @ColumnInfo var contactId: String,
    @ColumnInfo var name: String,
    @ColumnInfo var phone: String,
    @ColumnInfo var image: String,
    @ColumnInfo var isStart: Boolean,
    @ColumnInfo var nameFocus: String
) {

    @PrimaryKey(autoGenerate = true)
    var id = 0

}
