// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which is not served here.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    /**
     * Starts nothing here, whereas Google's MobileAds.initialize sets up the Mobile Ads SDK.
     */
    @JvmStatic
    fun initialize(context: Context) {
    }
}
