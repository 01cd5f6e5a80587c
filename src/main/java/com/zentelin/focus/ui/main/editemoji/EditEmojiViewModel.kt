package com.zentelin.focus.ui.main.editemoji

import androidx.lifecycle.MutableLiveData
import app.base.injection.BaseViewModel
import app.focus.helper.ColorRepository
import app.focus.helper.FocusStateUpdater
import app.focus.helper.IconAssetLister

class EditEmojiViewModel(
    val colorRepository: ColorRepository,
    val iconRepository: IconAssetLister,
    val focusPresetRepository: FocusStateUpdater,
) : BaseViewModel() {

    /**
     * The fragment observes these three fields to fill its color and icon pickers and to drive its
     * busy state.
     */
    val colorList = MutableLiveData<List<String>>()
    val iconList = MutableLiveData<List<String>>()
    val busyState = MutableLiveData<Boolean>()


}
