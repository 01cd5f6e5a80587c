// Stand-in for the in-house ad SDK (app.ads.nativead.NativeAdHolder): a loaded native ad and when
// it may be shown.
package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder {
    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var showAfterTime: Long = 0L

    var idAdmobNative: String? = null
}
