/*
 * Mirrors contact-provider changes into the DAO's allowed-person rows and announces them on the
 * EventBus. On each change with READ_CONTACTS granted, it reads the newest-updated phone row,
 * updates that contact's stored details and posts an event with code 3. It then removes a contact
 * deleted in the last five seconds and posts an event with code 4. contactRepository must be set
 * before the first change that passes the permission check.
 */
package app.contacts

import org.greenrobot.eventbus.EventBus

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.focus.contact.MessageEvent
import app.focus.helper.ContactLoader
import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemAllowedPeople

/**
 * The Handler on the main Looper makes onChange run on the main thread, so both provider queries
 * and the DAO calls are made from there.
 */
class ContactObserver : ContentObserver(Handler(Looper.getMainLooper())) {
    /**
     * Must be assigned before a change arrives with the permission granted; reading it
     * uninitialised throws UninitializedPropertyAccessException.
     */
    lateinit var contactRepository: ContactLoader

    @SuppressLint("Range")
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Without the permission the method returns before any query, DAO write or event.
        if (ContextCompat.checkSelfPermission(
                App.getContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Query the contacts table to detect new or updated contacts
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )

        // Descending order puts the newest-updated phone row first. A contact with several numbers
        // has several rows, and only one of them is used.
        val sortOrder =
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " DESC"

        val cursor = App.getContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )
        // Stays null when the cursor is null or empty, which skips the code-3 event below.
        var itemAllowedPeople: ItemAllowedPeople? = null
        if (cursor != null) {
            // Only the most recently updated row is read
            if (cursor.moveToNext()) {
                val contactId =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val displayName =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phoneNumber =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                var photoUri =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))

                if (photoUri == null) {
                    photoUri = ""
                }
                itemAllowedPeople =
                    ItemAllowedPeople(contactId, displayName, phoneNumber, photoUri, false, "")
                contactRepository.database.getDao().updateAllowedPersonDetails(contactId, displayName, phoneNumber, photoUri)


            }
            cursor.close()
        }
        itemAllowedPeople?.let {
            EventBus.getDefault().post(
                MessageEvent(
                    3,
                    it.contactId,
                    it.name,
                    it.phone,
                    it.image
                )
            )
        }
        // Check for deleted contacts
        val deleteProjection = null // All columns
        // The window is measured back from when onChange runs. At 1,000,000 ms, only rows with a
        // deletion timestamp above 995,000 match.
        val startTimeMillis = System.currentTimeMillis() - 5000 // 5 seconds ago
        val selection =
            ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP + " > ?"
        val selectionArgs = arrayOf(startTimeMillis.toString())

        val deleteCursor = App.getContext().contentResolver.query(
            ContactsContract.DeletedContacts.CONTENT_URI,
            deleteProjection,
            selection,
            selectionArgs,
            null
        )
        var deletedContactId = ""
        if (deleteCursor != null) {
            // Only the first matching row is handled. With no sort order, the provider decides
            // which row comes first when several contacts were deleted in the window.
            if (deleteCursor.moveToNext()) {
                val contactId = deleteCursor.getString(deleteCursor.getColumnIndex(ContactsContract.DeletedContacts.CONTACT_ID))
                deletedContactId = contactId
                contactRepository.database.getDao().deleteAllowedPersonByContact(
                    contactId
                )
            }
            deleteCursor.close()
        }
        // Posted on every call that passes the permission check; deletedContactId keeps its
        // initial value when no deleted row matched.
        EventBus.getDefault().post(MessageEvent(4, deletedContactId))
    }
}
