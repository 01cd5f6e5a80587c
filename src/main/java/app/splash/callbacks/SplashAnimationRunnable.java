/*
 * Starts the splash animation when run. It casts the activity's data binding to AnimationBinding,
 * plays that binding's Lottie view, and attaches a new SplashAnimationListener to that view.
 */
package app.splash.callbacks;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AnimationBinding;
import app.base.injection.BaseViewModelActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zentelin.focus.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimationRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashAnimationRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        BaseViewModelActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ViewDataBinding viewDataBinding = splashActivity.binding;
        // binding stays null until the activity assigns it. Running earlier throws
        // UninitializedPropertyAccessException rather than a NullPointerException.
        if (viewDataBinding != null) {
            // Assumes the splash layout's binding is an AnimationBinding; any other binding type
            // throws ClassCastException.
            AnimationBinding animationBinding = (AnimationBinding) viewDataBinding;
            LottieAnimationView lottieAnimationView = animationBinding.animationView;
            lottieAnimationView.playAnimation();
            SplashAnimationListener splashAnimationListener = new SplashAnimationListener();
            // Each run adds another listener, so running twice attaches two.
            lottieAnimationView.addAnimatorListener(splashAnimationListener);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
