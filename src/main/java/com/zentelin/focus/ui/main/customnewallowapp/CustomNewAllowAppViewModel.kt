/*
 * Inserts a list of allowed people into the database on the IO dispatcher and signals completion
 * through insertDone. Failures are routed to the nested handler and do not reach the observers.
 * appsSaved and allApps are exposed here but no method in this class sets them.
 */
package com.zentelin.focus.ui.main.customnewallowapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.helper.ContactLoader
import app.focus.helper.FocusAppHelper
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppLogger

class CustomNewAllowAppViewModel(
    val contactRepository: ContactLoader,
    val applicationRepository: FocusAppHelper
) : BaseViewModel() {
    val insertDone = MutableLiveData<Boolean>()
    val appsSaved = MutableLiveData<Boolean>()
    val allApps = MutableLiveData<List<ItemApp>>()


    /**
     * Each person is stamped with nameFocus before it is inserted, so every stored row carries
     * that focus name. An empty list still posts true.
     */
    fun insertItemAllowedPeople(listItemPeople: List<ItemAllowedPeople>, nameFocus: String) {
        val exceptionHandler = ExceptionHandler(this)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The list built by map is thrown away, so map serves only as a loop over the people.
            listItemPeople.map {
                it.nameFocus = nameFocus
                contactRepository.database.getDao().insertAllowedPerson(it)
            }
            // postValue is used because this runs off the main thread. It is reached only if no
            // insert threw, because an exception ends the coroutine before this line.
            insertDone.postValue(true)
        }

    }

    /**
     * Logs the failure only. It posts neither insertDone nor appsSaved.
     */
    class ExceptionHandler(val model: CustomNewAllowAppViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.logError(exception)
        }

    }
}
