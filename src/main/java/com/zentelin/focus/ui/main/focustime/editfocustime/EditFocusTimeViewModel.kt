package com.zentelin.focus.ui.main.focustime.editfocustime

import app.focus.helper.FocusStateUpdater
import app.base.injection.BaseViewModel

/**
 * Holds only the injected updater; this view model declares no state of its own.
 */
class EditFocusTimeViewModel(var focusPresetRepository: FocusStateUpdater) : BaseViewModel()
