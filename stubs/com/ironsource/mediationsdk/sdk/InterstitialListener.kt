// Stand-in for the ironSource mediation SDK's interstitial listener
// (com.ironsource.mediationsdk.sdk.InterstitialListener); the stand-in SDK never calls it.
package com.ironsource.mediationsdk.sdk

/**
 * Declares no methods here, unlike ironSource's, which declares callbacks such as
 * onInterstitialAdReady.
 */
interface InterstitialListener
