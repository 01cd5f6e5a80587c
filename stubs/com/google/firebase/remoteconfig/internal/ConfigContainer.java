// Stand-in for Firebase Remote Config internals (ConfigContainer), which are not served here.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
