/*
 * Plain selectable option holding display text, a color string and a selection flag.
 */
package com.zentelin.focus.data.model

class ItemRepeat(
    var text: String,
    var color: String,
    var isSelect: Boolean
)
