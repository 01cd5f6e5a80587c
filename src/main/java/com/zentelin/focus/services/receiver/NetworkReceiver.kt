/*
 * Forwards every broadcast it receives, whatever the intent or action, to EventBus subscribers as
 * MessageEvent(8).
 */
package com.zentelin.focus.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.focus.contact.MessageEvent
import org.greenrobot.eventbus.EventBus

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        EventBus.getDefault().post(MessageEvent(8))
    }
}
