/*
 * Publishes the device's primary language as a stream. A subscriber first gets the language read
 * from the current configuration, then a new value on each system locale-change broadcast. The
 * receiver is registered on first subscription and unregistered when the last subscriber disposes.
 */
package com.norrarex.lib.io.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import io.reactivex.Observable

class LanguageProvider(val context: Context) {

    /**
     * The body runs only on subscription, which comes after construction, so the receiver field's
     * null initializer cannot overwrite the receiver assigned here.
     */
    private var languages = Observable.create<LanguageUpdate> { emitter ->
        receiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val languageUpdate = readCurrentLanguage()

                // Broadcasts that arrive after disposal but before the receiver is unregistered
                // are dropped.
                if (!emitter.isDisposed) {
                    emitter.onNext(languageUpdate)
                }
            }
        }.also { context.registerReceiver(it, IntentFilter(Intent.ACTION_LOCALE_CHANGED)) }
    }

    var receiver: BroadcastReceiver? = null

    /**
     * The current language comes first, then changes; replay(1).refCount() keeps a single receiver
     * registered however many subscribers there are, and gives a later subscriber the latest language.
     */
    private val sharedLanguage: Observable<LanguageUpdate> = Observable.concat(
        Observable.fromCallable { readCurrentLanguage() },
        languages
    )
        .doOnDispose {
            receiver?.let {
                try {
                    context.unregisterReceiver(it)
                }
                catch (e: Exception) {
                    Log.d("LanguageProvider", e.message.orEmpty())
                }
            }
        }
        .replay(1).refCount()

    fun observeLanguage(): Observable<LanguageUpdate> = sharedLanguage

    private fun readCurrentLanguage(): LanguageUpdate {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the first locale in the list is the primary one; the value is a
            // language code such as en.
            LanguageUpdate(context.resources.configuration.locales[0].language)
        } else {
            @Suppress("DEPRECATION")
            LanguageUpdate(context.resources.configuration.locale.language)
        }
    }
}
