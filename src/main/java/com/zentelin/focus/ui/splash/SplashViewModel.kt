/*
 * Holds readyState, a Boolean LiveData that SplashActivity observes through SplashReadyObserver.
 */
package com.zentelin.focus.ui.splash

import androidx.lifecycle.MutableLiveData
import app.base.injection.BaseViewModel

class SplashViewModel : BaseViewModel() {
    var readyState = MutableLiveData<Boolean>()
}
