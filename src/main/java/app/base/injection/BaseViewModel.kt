/*
 * Base for view models; widens onCleared to public, adding no behaviour.
 */
package app.base.injection

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    public override fun onCleared() {
        super.onCleared()
    }
}
