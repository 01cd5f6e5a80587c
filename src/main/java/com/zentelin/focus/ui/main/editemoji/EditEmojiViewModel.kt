/*
 * Holds the colour list, icon list and busy flag that the edit-emoji screen observes. It also
 * starts the two loads and the save as coroutines on Dispatchers.IO in viewModelScope. Each method
 * launches one suspend function from app.ui.editemoji and passes this view model, which gives that
 * function the three repositories and the LiveData fields. Each launch carries its own handler
 * built from this view model.
 */
package com.zentelin.focus.ui.main.editemoji

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.ui.editemoji.ColorListExceptionHandler
import app.ui.editemoji.IconListExceptionHandler
import app.ui.editemoji.UpdateItemExceptionHandler
import app.ui.editemoji.getListColorCoroutine
import app.ui.editemoji.getListIconCoroutine
import app.ui.editemoji.updateItemFocusCoroutine
import app.focus.helper.ColorRepository
import app.focus.helper.FocusStateUpdater
import app.focus.helper.IconAssetLister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditEmojiViewModel(
    val colorRepository: ColorRepository,
    val iconRepository: IconAssetLister,
    val focusPresetRepository: FocusStateUpdater,
) : BaseViewModel() {

    val colorList = MutableLiveData<List<String>>()
    val iconList = MutableLiveData<List<String>>()
    val busyState = MutableLiveData<Boolean>()

    // Launchers of the suspend functions in app.ui.editemoji, for the Java observers and listener.
    fun getListColor() {
        // viewModelScope cancels the job when the view model is cleared, so a load still running
        // then never completes.
        viewModelScope.launch(Dispatchers.IO + ColorListExceptionHandler(this)) { getListColorCoroutine(this@EditEmojiViewModel) }
    }

    fun getListIcon(context: Context) {
        viewModelScope.launch(Dispatchers.IO + IconListExceptionHandler(this)) { getListIconCoroutine(this@EditEmojiViewModel, context) }
    }

    fun updateItemFocus(name: String, imageLink: String, colorFrame: String, oldName: String) {
        viewModelScope.launch(Dispatchers.IO + UpdateItemExceptionHandler(this)) {
            updateItemFocusCoroutine(this@EditEmojiViewModel, name, imageLink, colorFrame, oldName)
        }
    }

}
