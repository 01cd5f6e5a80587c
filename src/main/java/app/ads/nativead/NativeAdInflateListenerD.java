/*
 * Handles the inflater's callback for a native ad layout. It casts the inflated root to
 * NativeAdView, saves it in the shared reference cell, and then asks NativeAdManager to bind the
 * holder's ad to it inside the parent frame. Every captured value is set in the constructor and
 * used only when inflation finishes.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdInflateListenerD implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final Ref.ObjectRef adView;
    public final Activity context;
    public final NativeAdHolder nativeAdHolder;
    public final FrameLayout parentLayout;
    public final boolean showNative;

    public NativeAdInflateListenerD(Ref.ObjectRef objectRef, Activity activity, NativeAdHolder nativeAdHolder2, FrameLayout frameLayout, boolean z) {
        this.adView = objectRef;
        this.context = activity;
        this.nativeAdHolder = nativeAdHolder2;
        this.parentLayout = frameLayout;
        this.showNative = z;
    }

    @Override
    public final void onInflateFinished(View view, int i, ViewGroup viewGroup) {
        Ref.ObjectRef objectRef = this.adView;
        Activity activity = this.context;
        NativeAdHolder nativeAdHolder2 = this.nativeAdHolder;
        FrameLayout frameLayout = this.parentLayout;
        boolean z = this.showNative;
        // Null checks on the reference cell, activity, parent frame and inflated view throw before
        // any work. The holder and the boolean are not checked.
        Intrinsics.checkNotNullParameter(objectRef, "$adView");
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(frameLayout, "$parentFrameLayoutNative");
        Intrinsics.checkNotNullParameter(view, "view");
        // If the layout root is not a NativeAdView this cast throws ClassCastException. Placing
        // the view in the ObjectRef exposes it to other holders of the cell.
        objectRef.element = (NativeAdView) view;
        // Binding and attaching are left to NativeAdManager, with showNative forwarded.
        NativeAdManager.INSTANCE.populateNativeAdView(activity, (NativeAdView) objectRef.element, nativeAdHolder2, frameLayout, z);
    }
}
