/*
 * Reads phone-number rows from the contacts provider, optionally only starred ones, and turns each
 * distinct display name into an allowed-people item. Rows come back sorted by display name, and a
 * name set keeps just the first row seen for each name. The cursor is closed before the list is
 * returned.
 */
package app.focus.helper

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.zentelin.focus.data.local.db.Database
import com.zentelin.focus.data.model.ItemAllowedPeople
import java.util.HashSet

class ContactLoader(val database: Database) {
    @SuppressLint("Range")
    fun loadContacts(context: Context, isStaredOnly: Boolean): List<ItemAllowedPeople> {
        val res = mutableListOf<ItemAllowedPeople>()
        val cursor: Cursor?
        var selection: String? = null

        if (isStaredOnly) {
            // Restricts the query to starred contacts; with a null selection every phone row is
            // returned.
            selection = "starred='1'"
        }

        val from = arrayOf("contact_id", "display_name", "data1", "data4", "has_phone_number", "photo_uri", "starred")
        val cr = context.contentResolver
        cursor = cr?.query(Phone.CONTENT_URI, from, selection, null, "display_name ASC")

        val nameSet = HashSet<String>()
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME))
                val hasPhoneNumber = cursor.getString(cursor.getColumnIndex(Phone.HAS_PHONE_NUMBER))
                // HashSet.add returns false for a name already seen, so a contact with two numbers
                // yields only the first row's number.
                if (hasPhoneNumber.toInt() > 0 && nameSet.add(name)) {
                    val id = cursor.getInt(cursor.getColumnIndex(Phone.CONTACT_ID)).toString()
                    val displayName = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME))
                    val phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER))
                    var uri = cursor.getString(cursor.getColumnIndex(Phone.PHOTO_URI))
                    if (uri == null) {
                        uri = ""
                    }
                    // A missing photo becomes an empty string, and the starred flag passed in is
                    // stored on each item as given.
                    res.add(ItemAllowedPeople(id, displayName, phoneNumber, uri, isStaredOnly, ""))
                }
            }
        }
        cursor?.close()
        return res
    }
}
