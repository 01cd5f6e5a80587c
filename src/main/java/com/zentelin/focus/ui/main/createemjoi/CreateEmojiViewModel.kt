/*
 * Holds the color and icon string lists for the emoji screen; the fragment loads both through the
 * two repositories and observes both LiveData.
 */
package com.zentelin.focus.ui.main.createemjoi

import androidx.lifecycle.MutableLiveData
import app.focus.helper.ColorRepository
import app.focus.helper.IconAssetLister
import app.base.injection.BaseViewModel

class CreateEmojiViewModel(
    val colorRepository: ColorRepository,
    val iconRepository: IconAssetLister,
) : BaseViewModel() {

    val colorsLiveData = MutableLiveData<List<String>>()

    val iconsLiveData = MutableLiveData<List<String>>()
}
