// Stand-in for the in-house ad SDK (app.ads.nativead.NativeAdManager): AdMob native ads. No native
// ad ever loads here, so a request reports failure and nothing is inflated or populated.
package app.ads.nativead

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.core.admob.nativead.NativeAdListener
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdManager {
    @JvmField
    var nativeAdHolders: ArrayList<NativeAdHolder>? = ArrayList()

    fun showNativeAdAdmob(
        activity: AppCompatActivity,
        idAdmobNative: String,
        parentFrameLayoutNative: FrameLayout,
        layoutType: Int,
        showNative: Boolean,
        listener: NativeAdListener
    ) {
        listener.onAdFailed()
    }

    fun inflateNativeAdView(activity: Activity, layoutId: Int, nativeAdHolder: NativeAdHolder, parentFrameLayoutNative: FrameLayout, showNative: Boolean) {
    }

    fun populateNativeAdView(activity: Activity, adView: NativeAdView, nativeAdHolder: NativeAdHolder, parentFrameLayoutNative: FrameLayout, showNative: Boolean) {
    }
}
