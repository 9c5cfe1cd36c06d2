package com.norrarex.lib.app.session

import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.firebase.iid.FirebaseInstanceId
import com.norrarex.lib.SessionManager
import com.norrarex.lib.app.messages.IntentFactory
import com.norrarex.lib.app.messages.ScreenView
import com.norrarex.lib.app.storage.SessionStore
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.lib.io.repository.UserApiImpl
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object PushTokenManager {
    /**
     * A single named thread, so prefetch work runs off the caller's thread and one step at a time.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadScheduledExecutor(ThreadFactory { Thread(it, "GCMScheduler") }))

    init {
        // Runs once, the first time this object is accessed.
        prefetchToken()
    }

    /**
     * Returns the stored push token. If no token is stored and a sender ID is configured,
     * a new one is requested from Firebase and stored.
     * Fails if Google Play Services are not installed or not available
     */
    fun fetchPushToken(): Observable<String> =
            checkPlayServices().flatMap {
                val token = loadToken()
                // Firebase is asked only when nothing usable is stored and a sender ID is
                // configured. Otherwise the stored token is emitted as is, and it may be empty.
                if (token.isEmpty() && SessionManager.INSTANCE.senderId.isNotEmpty()) {
                    firebaseId.doOnNext { storeToken(it) }
                } else {
                    Observable.just(token)
                }
            }

    /**
     * Fetches the push token like [fetchPushToken], reports any error to the app update
     * listener and, if Google Play Services are not available, completes without a token
     */
    fun fetchPushTokenSafe(): Observable<String> =
            fetchPushToken()
                    .onErrorResumeNext { throwable: Throwable ->
                        SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
                        // The error is reported either way. Only the Play Services case is
                        // swallowed; anything else still reaches the subscriber.
                        if (throwable is GooglePlayServicesNotAvailableException) {
                            Observable.empty<String>()
                        } else {
                            Observable.error<String>(throwable)
                        }
                    }

    /**
     * Stores the given token and registers it as the device token with the backend,
     * without checking if the token is valid.
     */
    fun updateDeviceToken(token: String, trigger: String): Observable<User> {
        // Must precede registration, because registerDeviceToken reads the token back through
        // fetchPushToken and loadToken.
        storeToken(token)
        return registerDeviceToken(trigger)
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is GooglePlayServicesNotAvailableException) {
                        Observable.empty<User>()
                    } else {
                        Observable.error<User>(throwable)
                    }
                }
    }

    fun configure(fcmMessageUpdateListener: ScreenView, fcmIntentListener: IntentFactory, builder: NotificationCompat.Builder) {
        // The first listener is what registerDeviceToken later calls showUser on.
        AppState.setAccount(fcmMessageUpdateListener)
        AppState.setPaymentMethod(fcmIntentListener)
        AppState.setNotificationBuilder(builder)
    }

    private fun prefetchToken() {
        // Without a stored token, fetch one; otherwise register the stored token with the backend
        checkPlayServices()
                .map { loadToken() }
                .flatMap { event ->
                    if (event.isEmpty()) {
                        fetchPushTokenSafe()
                    } else {
                        updateDeviceToken(loadToken(), "firebase_provider")
                    }
                }
                .subscribeOn(scheduler)
                .subscribe({}, {})
    }

    private fun checkPlayServices(): Observable<Unit> =
            Observable.fromCallable {
                val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SessionManager.context)
                if (status != ConnectionResult.SUCCESS) {
                    throw GooglePlayServicesNotAvailableException(status)
                }
            }

    /**
     * Loads the push token from the session store
     */
    private fun loadToken(): String {
        val event = SessionStore.factory.get(SessionManager.context).pushToken

        // If there is no token, return an empty string straight away
        if (TextUtils.isEmpty(event)) return ""

        // A version mismatch means we need to get a new token.
        if (SessionStore.factory.get(SessionManager.context).gcmRegisteredVersion != -1) {
            return ""
        }

        return event
    }

    private fun storeToken(event: String) {
        // Token and version are written together so loadToken accepts the token.
        SessionStore.factory.get(SessionManager.context).pushToken = event
        SessionStore.factory.get(SessionManager.context).gcmRegisteredVersion = -1
    }

    /**
     * Lazy keeps one Observable, but create runs per subscription, so each subscriber triggers its
     * own Firebase request.
     */
    private val firebaseId: Observable<String> by lazy {
        Observable.create<String> { subscriber ->
            try {
                val instanceID = FirebaseInstanceId.getInstance()

                instanceID.instanceId.addOnCompleteListener { it ->
                    if (it.isSuccessful) {
                        // A null result completes without emitting a token.
                        it.result?.let {
                            subscriber.onNext(it.token)
                        }
                    } else {
                        subscriber.onError(it.exception as Throwable)
                    }
                    subscriber.onComplete()
                }
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }

    private fun zipUserAndToken(): Observable<PushRegistration> =
            Observable.zip(LocalDataCache.INSTANCE.userSubject, fetchPushToken(), object : BiFunction<User, String, PushRegistration> {
                override fun apply(user: User, pushToken: String): PushRegistration {
                            return PushRegistration(user, pushToken)
                        }
                    })

    private fun registerDeviceToken(trigger: String): Observable<User> =
            zipUserAndToken()
                    .filter {

                        // Pairs without a user are dropped. An empty token still goes on to
                        // registration; it only skips showUser.
                        if (it.user != null
                                && !TextUtils.isEmpty(it.pushToken)) {
                            AppState.getAccount()?.showUser(it.user!!, it.pushToken)
                        }

                        it.user != null
                    }
                    .flatMap { it ->
                        UserApiImpl().registerDeviceToken(it.pushToken, trigger)
                    }
}
