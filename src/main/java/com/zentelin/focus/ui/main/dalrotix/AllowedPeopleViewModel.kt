/*
 * Loads contacts and favourites for the allowed-people screen into LiveData, and runs the database
 * writes that store a focus's allowed people and its mode. Reads go straight to the IO dispatcher.
 * Inserts, the delete and the mode update all share one single-lane view of it, so they finish in
 * the order they were launched. The fragment observes the three LiveData fields and calls back
 * into the write methods.
 */
package com.zentelin.focus.ui.main.dalrotix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.ContactLoader
import app.focus.helper.FocusStateUpdater
import app.util.AppLogger
import com.zentelin.focus.data.model.ItemAllowedPeople
import dalrotix.AllowedPeopleErrorHandler
import dalrotix.AllowedPeopleExceptionHandler
import dalrotix.deleteAllItemAllowed
import dalrotix.updateItemFocus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllowedPeopleViewModel(
    val contactRepository: ContactLoader,
    val focusPresetRepository: FocusStateUpdater
) : BaseViewModel() {
    /**
     * Every contact from the loader with the flag false. The fragment observes it through
     * AllowedPeopleListObserver.
     */
    var allPeople = MutableLiveData<List<ItemAllowedPeople>>()
    var favoritePeople = MutableLiveData<List<ItemAllowedPeople>>()
    /**
     * Holds null, false or true. The fragment saves its list on true and publishes the focus on
     * false, and onDestroy resets it to null.
     */
    var peopleDeleted = MutableLiveData<Boolean>()

    // The writes for a focus's people run one at a time, in the order they were asked for.
    private val peopleWrites = Dispatchers.IO.limitedParallelism(1)

    fun getAllPeople(context: Context) {
        // Loads on the IO dispatcher. Exceptions are logged rather than thrown, and postValue
        // delivers the result on the main thread.
        viewModelScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, e -> AppLogger.logError(e) }
        ) {
            allPeople.postValue(contactRepository.loadContacts(context, false))
        }
    }

    fun getFavoritePeople(context: Context) {
        viewModelScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, e -> AppLogger.logError(e) }
        ) {
            // Same loader with the flag set to true, which fills favoritePeople.
            favoritePeople.postValue(contactRepository.loadContacts(context, true))
        }
    }

    fun insertItemAllowedPeople(item: ItemAllowedPeople) {
        viewModelScope.launch(
            peopleWrites +
                    CoroutineExceptionHandler { _, e -> AppLogger.logError(e) }
        ) {
            // The insert runs off the main thread. A failure is only logged, so callers get no
            // error back. A delete can be answered by more than one save signal, so a contact
            // the focus already holds is not stored twice.
            val dao = contactRepository.database.getDao()
            // The lookup and the insert both run on the single write lane, so no other write
            // launched through peopleWrites can run between them.
            if (dao.getAllowedPeopleByFocus(item.nameFocus).none { it.contactId == item.contactId })
                dao.insertAllowedPerson(item)
        }
    }

    fun deleteAllContactAllowFocus(name: String) {
        // peopleDeleted turns true once the delete is done; the fragment then writes its allowed
        // people back (AllowedPeopleSaveObserver).
        viewModelScope.launch(peopleWrites + AllowedPeopleExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // The helper receives the view model itself, so it can reach its repositories and post
            // to peopleDeleted.
            deleteAllItemAllowed(this@AllowedPeopleViewModel, name)
        }
    }

    fun updateItemAllowedPeopleMode(mode: Int, name: String) {
        // Shares the write lane with the delete and the inserts, so a mode update launched after a
        // delete runs after that delete has finished.
        viewModelScope.launch(peopleWrites + AllowedPeopleErrorHandler(CoroutineExceptionHandler.Key, this)) {
            updateItemFocus(this@AllowedPeopleViewModel, mode, name)
        }
    }
}
