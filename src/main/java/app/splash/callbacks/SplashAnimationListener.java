/*
 * All four Animator.AnimatorListener callbacks have empty bodies. Attaching this listener to an
 * animator changes nothing about its start, end, cancel or repeat.
 */
package app.splash.callbacks;

import android.animation.Animator;

/**
 * Listener on the splash Lottie animator. It holds no reference to the splash, so it reacts to
 * nothing: the move to MainActivity comes from the app-open ad result (SplashActivityListener).
 */
public final class SplashAnimationListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
