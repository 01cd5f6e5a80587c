/*
 * Holds the contact lists that FragmentCustomNewAllowedPeople observes and loads favorite contacts
 * in the background. The load runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.zentelin.focus.ui.main.customnewallowpeople

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.helper.ContactLoader
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemAllowedPeople
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomNewAllowedPeopleViewModel(
    val contactRepository: ContactLoader
) : BaseViewModel() {

    // LiveData con las listas de contactos
    var allPeople = MutableLiveData<List<ItemAllowedPeople>>()
    /**
     * Written from a background thread by getFavoritePeople. postValue keeps only the latest value
     * posted before the main thread delivers it.
     */
    var favoritePeople = MutableLiveData<List<ItemAllowedPeople>>()

    // Función para cargar personas favoritas
    fun getFavoritePeople(context: Context) {
        // Runs on the IO dispatcher because loading contacts is slow. Failures go to ErrorHandler
        // instead of crashing, and favoritePeople then keeps its previous value.
        viewModelScope.launch(Dispatchers.IO + ErrorHandler(this)) {
            // Each call replaces favoritePeople with the whole returned list.
            val contacts = contactRepository.loadContacts(context, true)
            // postValue, not setValue, because this runs off the main thread.
            favoritePeople.postValue(contacts)
        }
    }

    /**
     * Only logs the exception. The failed load posts nothing to the LiveData.
     */
    class ErrorHandler(
        private val viewModel: CustomNewAllowedPeopleViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Cancellation of viewModelScope never reaches this handler, since coroutines do not pass
         * CancellationException to exception handlers.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }

}
