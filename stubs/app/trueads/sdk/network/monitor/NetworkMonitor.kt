// Stand-in for the in-house ad SDK's network monitor (app.trueads.sdk.network.monitor
// .NetworkMonitor); nothing here listens to it.
package app.trueads.sdk.network.monitor

import android.content.Context

object NetworkMonitor {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
