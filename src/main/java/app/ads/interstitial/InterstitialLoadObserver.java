/*
 * Starts loading an interstitial ad for the hosting activity whenever an observed
 * InterstitialEvent asks for one. It reads the shared interstitial unit id, builds a default ad
 * request, and calls InterstitialAd.load with a new InterstitialLoadCallback. It skips the load
 * while InterstitialAdManager already holds a cached ad.
 */
package app.ads.interstitial;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.ads.core.admob.interstitial.InterstitialAdIds;
import app.ads.core.model.event.InterstitialEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadObserver implements Observer {
    public final AppCompatActivity context;

    public InterstitialLoadObserver(AppCompatActivity appCompatActivity) {
        this.context = appCompatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppCompatActivity appCompatActivity = this.context;
        InterstitialEvent interstitialEvent = (InterstitialEvent) obj;
        Intrinsics.checkNotNullParameter(appCompatActivity, "$context");
        // Events whose shouldLoad is false are ignored entirely.
        if (interstitialEvent.shouldLoad) {
            String str = InterstitialAdIds.interstitialId;
            // A null id means the id was never assigned. The Kotlin helper then throws
            // UninitializedPropertyAccessException instead of loading.
            if (str != null) {
                InterstitialAdIds.interstitialId = str;
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
                // The static cached ad is the guard: a non-null ad means no new request is made.
                if (InterstitialAdManager.mInterstitialAd == null) {
                    String str2 = InterstitialAdIds.interstitialId;
                    if (str2 != null) {
                        InterstitialAd.load(appCompatActivity, str2, build, new InterstitialLoadCallback());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialId");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialId");
                throw null;
            }
        }
    }
}
