/*
 * Launches the app from its splash screen under Robolectric and prints the focus names Home lists,
 * comma-separated, once the splash has handed over.
 */
package com.zentelin.focus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test: surefire runs it only when named). The launcher starts
 * SplashActivity under Robolectric with the real App; once the splash hands over, it prints what
 * Home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("Home shows: " + String.join(", ", AppHost.homeFocusNames(AppHost.launch())));
    }
}
