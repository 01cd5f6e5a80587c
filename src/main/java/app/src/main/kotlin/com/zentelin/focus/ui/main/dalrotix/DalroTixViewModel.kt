package com.zentelin.focus.ui.main.dalrotix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.ContactLoader
import app.focus.helper.FocusStateUpdater
import app.util.log.AppLogger
import com.zentelin.focus.data.model.ItemAllowedPeople
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DalroTixViewModel(
    val contactRepository: ContactLoader,
    val focusPresetRepository: FocusStateUpdater
) : BaseViewModel() {
    var allPeople = MutableLiveData<List<ItemAllowedPeople>>()
    var favoritePeople = MutableLiveData<List<ItemAllowedPeople>>()
    var loadingState = MutableLiveData<Boolean>()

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
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, e -> AppLogger.logError(e) }
        ) {
            // The insert runs off the main thread. A failure is only logged, so callers get no
            // error back.
            contactRepository.database.allowedPeopleDao().insert(item)
        }
    }
}
