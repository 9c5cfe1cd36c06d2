/*
 * Turns each connectivity broadcast into Enabled or Disabled by asking the monitor for the current
 * state, and drops the value once the stream is disposed.
 */
package com.norrarex.norrarex.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.ObservableEmitter

class ConnectivityReceiver(private val monitor: ConnectivityMonitor, private val emitter: ObservableEmitter<LocationState>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val state = if (monitor.isConnected()) Enabled.INSTANCE else Disabled.INSTANCE
        if (!emitter.isDisposed) emitter.onNext(state)
    }
}
