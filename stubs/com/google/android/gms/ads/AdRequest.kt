// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest), which is not served here.
package com.google.android.gms.ads

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
