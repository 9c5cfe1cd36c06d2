/*
 * Reports whether the device has a network connection and streams connectivity changes as
 * LocationState values. observeConnectivity registers a ConnectivityReceiver on subscription,
 * which asks isConnected on every broadcast, and unregisters the receiver when the stream is
 * disposed.
 */
package com.norrarex.norrarex.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.norrarex.norrarex.utils.MixpanelUtils
import io.reactivex.Observable
import javax.inject.Inject

class ConnectivityMonitor @Inject constructor(val context: Context) : LocationStatus {

    override fun isConnected(): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Without a connectivity manager the device is assumed to be online
            if (connectivityManager != null) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // A null active network counts as offline.
                return activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            return true
        }

    override fun observeConnectivity(): Observable<LocationState> {
        // Holds the receiver registered for the current subscription so that doOnDispose can
        // unregister it; share keeps this to one registration while any subscriber remains.
        var streamReceiver: BroadcastReceiver? = null
        return Observable.create(io.reactivex.ObservableOnSubscribe<LocationState> { emitter ->
            streamReceiver = ConnectivityReceiver(this@ConnectivityMonitor, emitter)
            context.registerReceiver(streamReceiver, IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        }).doOnDispose {
            if (streamReceiver != null) {
                try {
                    context.unregisterReceiver(streamReceiver)
                } catch (e: Exception) {
                    // Unregistering a receiver that is not registered throws, so the failure is
                    // reported to analytics instead of crashing disposal.
                    MixpanelUtils.trackException(e, "ConnectivityService")
                }
            }
        }.share()
    }
}
