// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig and
// its settings), which is not served here. Nothing is fetched: a fetch fails, and every value
// reads as the static default (0 for a long).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    /**
     * Ignores the resource here; Remote Config would make its defaults what getLong returns.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = Tasks.forResult(null)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(Exception("Remote Config is not served here"))

    fun getLong(key: String): Long = 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigSettings {
    class Builder {
        fun build() = FirebaseRemoteConfigSettings()
    }
}
