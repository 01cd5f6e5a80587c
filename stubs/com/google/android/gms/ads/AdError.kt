// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdError and LoadAdError), which are
// not served here.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
