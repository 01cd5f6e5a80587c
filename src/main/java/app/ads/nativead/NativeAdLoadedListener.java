/*
 * Wraps each loaded native ad in a new NativeAdHolder. It stores the ad, computes an absolute
 * earliest-show time from remote config, and records the unit id. It adds the holder to
 * NativeAdManager's shared list, then asks the manager to inflate the chosen layout into the
 * parent frame. Each callback creates its own holder, so two loads produce two list entries.
 */
package app.ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity context;
    public final String idAdmobNative;
    public final int layoutId;
    public final FrameLayout parentLayout;
    public final FirebaseRemoteConfig remoteConfig;
    public final boolean showNative;

    public NativeAdLoadedListener(FirebaseRemoteConfig firebaseRemoteConfig, String str, Activity activity, int i, FrameLayout frameLayout, boolean z) {
        this.remoteConfig = firebaseRemoteConfig;
        this.idAdmobNative = str;
        this.context = activity;
        this.layoutId = i;
        this.parentLayout = frameLayout;
        this.showNative = z;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        String str = this.idAdmobNative;
        Activity activity = this.context;
        int i = this.layoutId;
        FrameLayout frameLayout = this.parentLayout;
        boolean z = this.showNative;
        // These checks throw for a null config, unit id, activity, parent frame or ad before
        // anything is stored.
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(str, "$idAdmobNative");
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(frameLayout, "$parentFrameLayoutNative");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        nativeAdHolder.nativeAd = nativeAd;
        // The config value is treated as a millisecond delay and added to the current time. For
        // example, a value of 5000 at time T stores T + 5000, and a missing key yields 0, which is
        // the current time.
        long j = firebaseRemoteConfig.getLong("ads_admob_native_show_after_times");
        nativeAdHolder.showAfterTime = j + System.currentTimeMillis();
        nativeAdHolder.setIdAdmobNative(str);
        ArrayList<NativeAdHolder> arrayList = NativeAdManager.nativeAdHolders;
        // A null list skips caching only; the inflation call below still happens.
        if (arrayList != null) {
            arrayList.add(nativeAdHolder);
        }
        // The call comes after the list insert, so the holder is already shared when the view is
        // built.
        NativeAdManager.INSTANCE.inflateNativeAdView(activity, i, nativeAdHolder, frameLayout, z);
    }
}
