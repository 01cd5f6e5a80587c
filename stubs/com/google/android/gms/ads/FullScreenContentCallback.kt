// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback), which is
// not served here.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
