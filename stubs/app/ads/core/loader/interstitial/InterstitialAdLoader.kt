// Stand-in for the in-house ad SDK (app.ads.core.loader.interstitial.InterstitialAdLoader): asks
// once for an interstitial load when observed; that load then fails like every ad load here.
package app.ads.core.loader.interstitial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.core.model.event.InterstitialEvent

object InterstitialAdLoader {
    private val state = MutableLiveData(InterstitialEvent(true))

    @JvmStatic
    fun getState(): LiveData<InterstitialEvent> = state
}
