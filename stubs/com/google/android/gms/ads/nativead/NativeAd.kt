// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd and NativeAdView),
// which are not served here. No native ad is ever loaded.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class NativeAd {
    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
