/*
 * Contract for injecting the App, which BaseApplication calls during onCreate.
 */
package app.di;

import com.zentelin.focus.App;

public interface AppMembersInjector {
    void injectApp(App app);
}
