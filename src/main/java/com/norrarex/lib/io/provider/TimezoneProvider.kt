/*
 * Publishes the default time zone ID, starting with the current one and adding a value on each
 * system time-zone-change broadcast. One shared subscription registers a single receiver, kept in
 * the receiver field, and unregisters it when the last subscriber disposes.
 */
package com.norrarex.lib.io.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import io.reactivex.Observable
import java.util.TimeZone

class TimezoneProvider(val context: Context) {

    /**
     * Runs only on subscription, after construction, so the receiver assigned here is not reset by
     * the later field initializer.
     */
    private var timezones = Observable.create<TimezoneUpdate> { emitter ->
        receiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                val timezoneUpdate = readTimezone()

                if (!emitter.isDisposed) {
                    emitter.onNext(timezoneUpdate)
                }
            }
        }.also { context.registerReceiver(it, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)) }
    }

    var receiver: BroadcastReceiver? = null

    /**
     * replay(1).refCount() keeps one registered receiver for all subscribers and gives a later
     * subscriber the latest time zone; disposing the last subscriber unregisters it.
     */
    private val sharedTimezone: Observable<TimezoneUpdate> = Observable.concat(
        Observable.fromCallable { readTimezone() },
        timezones
    )
        .doOnDispose {
            receiver?.let {
                try {
                    // A failure to unregister, such as for a receiver that is no longer
                    // registered, is logged at debug level instead of being thrown.
                    context.unregisterReceiver(it)
                }
                catch (e: Exception) {
                    Log.d("TimezoneProvider", e.message.orEmpty())
                }
            }
        }
        .replay(1).refCount()

    fun observeTimezone(): Observable<TimezoneUpdate> = sharedTimezone

    private fun readTimezone(): TimezoneUpdate {
        // The value is a region ID such as America/New_York rather than an offset.
        return TimezoneUpdate(TimeZone.getDefault().id)
    }
}
