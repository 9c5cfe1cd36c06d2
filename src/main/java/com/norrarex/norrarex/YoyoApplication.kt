/*
 * Sets up the app process at launch: analytics, experiments, deep links, the session library,
 * region tracking, push messaging and passcode state. It also turns session-library events (update
 * required, sign-out, blocked user, terms changed) into screens shown on top of the current
 * activity. The companion `instance` and the `currentActivity` field are shared state read by the
 * listeners and helpers, so `instance` must be assigned before anything can call them. Sign-out,
 * the blocked-user path and `endSession` all go through `clearAllData`, which wipes identity,
 * databases, preferences, notifications and the session.
 */
package com.norrarex.norrarex

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.StrictMode
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.appboy.AppboyLifecycleCallbackListener
import com.facebook.AccessToken
import com.dortevia.sdk.Dortevia
import com.dortevia.sdk.DorteviaExperimentsLoadedListener
import com.dortevia.sdk.DorteviaResetUserListener
import com.norrarex.lib.SessionManager
import com.norrarex.lib.app.environment.DefaultEnvironment
import com.norrarex.lib.io.AppUpdateListener
import com.norrarex.lib.io.repository.AccountRepository
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.lib.io.provider.LocaleData
import com.norrarex.lib.io.model.yoyo.AppUpdateError
import com.norrarex.lib.io.model.yoyo.Session
import com.norrarex.norrarex.app.AppSecrets
import com.norrarex.norrarex.app.config.AppConfig
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.Signin
import com.norrarex.norrarex.app.receivers.MessageReceiver
import com.norrarex.norrarex.refresh.RefreshController
import com.norrarex.norrarex.database.tables.BasketSQLiteOpenHelper
import com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper
import com.norrarex.norrarex.helpers.PassCodeManager
import com.norrarex.norrarex.helpers.SharedPreferenceHelper
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.LocationRepository
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.TermsActivity
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.lib.app.storage.SessionStore
import com.norrarex.norrarex.utils.UpdatePromptType
import com.norrarex.norrarex.verification.VerificationFailActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import io.branch.referral.Branch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * The injected fields are lateinit, so they must be filled in before onCreate first reads them
 * (for example `analyticsService.start()`); reading one earlier throws
 * UninitializedPropertyAccessException.
 */
open class YoyoApplication : MultiDexApplication(), HasActivityInjector, HasBroadcastReceiverInjector {

    /**
     * Returned from activityInjector so Dagger can inject activities; the broadcast one below is
     * returned from broadcastReceiverInjector in the same way.
     */
    @Inject lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject lateinit var broadcastDispatchingAndroidInjector: DispatchingAndroidInjector<BroadcastReceiver>
    @Inject lateinit var regionManagerService: LocationRepository
    @Inject lateinit var signOutService: RefreshController
    @Inject lateinit var messageReceiver: MessageReceiver
    @Inject lateinit var analyticsService: AnalyticsTracker
    @Inject lateinit var utilsHelper: AnalyticsStrings

    @Inject lateinit var appConfigService: AppConfigService

    @Inject lateinit var appNavigator: Navigator

    private var lastSessionToken: String? = null

    private var lastUserId: String? = null

    /**
     * Read by the update, terms and sign-out handlers; while it is null, those handlers skip their
     * UI steps without any error.
     */
    var currentActivity: BaseActivity? = null

    /**
     * Lazy, so the manager is built on first access, using applicationContext, which is valid by
     * then; the first access here is in onCreate.
     */
    val passcode: PassCodeManager by lazy {
        PassCodeManager(applicationContext)
    }

    // Reacts to update, error, sign-out, blocked-user and terms events reported by the library
    private val appUpdateListener = object : AppUpdateListener {
        // A hard update goes to a navigator error screen; a soft one needs a FragmentManager from
        // the current activity, so with no activity no dialog appears, though the event is still
        // tracked.
        override fun onAppUpdateRequired(error: AppUpdateError) {
            if (!error.isSoft) {
                analyticsService.trackEventType(UpdatePromptType.HARD)
                appNavigator.showAppUpdateError(error)
            } else {
                analyticsService.trackEventType(UpdatePromptType.SOFT)
                instance.currentActivity?.supportFragmentManager?.let {
                    appNavigator.showAppUpdateDialog(error, it)
                }
            }
        }

        override fun onError(error: Throwable) {
            // A null message becomes the text "null" through toString.
            analyticsService.trackError(error, error.message.toString())
        }

        override fun onSignOutRequired() {
            signOutService.refresh()
        }

        override fun onUserBlocked() {
            applicationContext.showUserBlockedScreenAlert()
        }

        override fun onTermsUpdated() {
            // Skipped when TermsActivity is already in front, so a second copy is not stacked;
            // otherwise terms are marked not accepted before the screen opens.
            if (instance.currentActivity !is TermsActivity) {
                instance.currentActivity?.let {
                    it.setTermsAccepted(false)
                    it.startActivity(Intent(it, TermsActivity::class.java))
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first because appUpdateListener and the companion helpers reach the injected
        // services through `instance`.
        instance = this

        lastSessionToken = null
        lastUserId = null

        // Rx errors that have no subscriber to receive them go to this consumer, which drops them
        // instead of letting RxJava's default handler rethrow them.
        RxJavaPlugins.setErrorHandler(IgnoreErrorConsumer)

        Branch.getAutoInstance(this)

        MixpanelUtils().init(this)

        initDortevia()

        org.minidns.dnsserverlookup.android21.AndroidUsingLinkProperties.setup(applicationContext)

        analyticsService.start()

        if (appConfigService.isMultiRegion()) {
            // The stream reacts only when the country changes, and each change triggers a session
            // fetch on the io scheduler. retry() resubscribes after every error, with no limit.
            regionManagerService
                    .getLocationResults()
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged(LocaleChangedPredicate)
                    .flatMap(LocaleDataMapper)
                    .retry()
                    .subscribe()
            // Blocks the calling thread until getLocationResults emits, so the session library has
            // locale data before initialize runs.
            SessionManager.INSTANCE.setLocaleData(regionManagerService
                    .getLocationResults()
                    .take(1)
                    .blockingFirst())
        }

        // Passing appUpdateListener here is what routes the library's update, error, sign-out,
        // blocked-user and terms events to this class.
        SessionManager.initialize(this, AppConfig(), "Android/${Build.VERSION.RELEASE}/7.45.0/732017424/release", false,
                DefaultEnvironment.instance, appUpdateListener, false)
        // The environment is read from the properties asset through the context that initialize sets.
        analyticsService.setEnvironmentName(DefaultEnvironment.instance.environment)
        analyticsService.setEnvironmentHost(DefaultEnvironment.instance.environmentHost)

        // Every emitted locale is pushed into SessionManager; errors go to RegionErrorLogger and
        // completion does nothing.
        regionManagerService
                .getLocationResults()
                .subscribe(LocaleDataConsumer, RegionErrorLogger, EmptyAction)

        // debounce keeps only the last value of a burst: 1, 0, 1 within a second yields a single
        // 1.
        signOutService.refreshSubject
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.let {
                        // Only the value 1 starts sign-out, and only while `loading` is false.
                        // Setting `loading` and emitting 0 afterwards keeps a repeated 1 from
                        // signing out twice.
                        if (it == 1 && !signOutService.loading) {
                            // With no current activity, nothing runs and `loading` stays false, so
                            // a later 1 can still trigger sign-out.
                            currentActivity?.let {
                                analyticsService.trackFlagD(true)
                                clearAllData(it)
                                it.startActivity(appNavigator.intentFor(Signin(true, null)))
                                signOutService.loading = true
                                signOutService.refreshSubject.onNext(0)
                            }
                        }
                    }
                }

        // Runs only with a stored session token. The cached user is identified in Mixpanel before
        // fingerprint status is tracked, and errors are dropped by IgnoreUserErrorConsumer.
        if (SessionManager.hasSessionToken()) {
            LocalDataCache.INSTANCE.userSingle
                    .subscribe({

                        MixpanelUtils.identifyUser(it)
                        checkFingerprintStatus(this)

                    }, IgnoreUserErrorConsumer)
        }

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // The tracker is registered for activity callbacks before the runnable is added. The
        // runnable records an app open and, when an activity is current, checks people
        // notifications for it.
        val appLifecycleTracker = AppLifecycleTracker()
        registerActivityLifecycleCallbacks(appLifecycleTracker)
        appLifecycleTracker.addForegroundRunnable(object : ForegroundRunnable {
            override fun run() {
                MixpanelUtils.trackAppOpen(this@YoyoApplication)
                currentActivity?.let { MixpanelUtils.checkPeopleNotifications(it) }
            }
        })

        // messageReceiver fills three arguments: it builds the notification builder and is also
        // passed twice as itself.
        SessionManager.initializeFcm(AppSecrets.companion.firebaseSenderId, 732017424,
                messageReceiver.createNotificationBuilder(this), messageReceiver, messageReceiver)

        // The passcode state is refreshed before it is subscribed to; each Boolean it emits
        // becomes the Mixpanel people property "Passcode Set".
        passcode.updateState()

        passcode.state.subscribe(PasscodeAnalyticsConsumer)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Appboy's lifecycle listener is registered as a separate callback alongside the tracker
        // above.
        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, true))
        initDeferred()
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = broadcastDispatchingAndroidInjector

    /**
     * Reports (false, false) below API 23 or when the service is missing. A SecurityException from
     * the manager is tracked as an exception, and then no status is sent.
     */
    fun checkFingerprintStatus(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
            if (fingerprintManager != null) {
                try {
                    val hardwareDetected = fingerprintManager.isHardwareDetected
                    val hasEnrolledFingerprints = fingerprintManager.hasEnrolledFingerprints()
                    MixpanelUtils.trackFingerprintStatus(hardwareDetected, hasEnrolledFingerprints)
                } catch (e: SecurityException) {
                    MixpanelUtils.trackException(e, context.javaClass.simpleName)
                }
            } else {
                MixpanelUtils.trackFingerprintStatus(false, false)
            }
        } else {
            MixpanelUtils.trackFingerprintStatus(false, false)
        }
    }

    private fun initDeferred() {
    }

    /**
     * Installed as the global RxJava error handler in onCreate; accept discards the throwable.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = ignoreError(t)

        fun ignoreError(e: Throwable) {}
    }

    object IgnoreUserErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = ignoreUserError(t)

        fun ignoreUserError(e: Throwable) {}
    }

    object PasscodeAnalyticsConsumer : Consumer<Boolean> {
        override fun accept(b: Boolean) = sendPasscodeAnalytics(b)

        /**
         * If put throws, the exception is tracked and an empty object is still sent as people
         * properties.
         */
        fun sendPasscodeAnalytics(b: Boolean) {
            val passcodeAnalytic = JSONObject()
            try {
                passcodeAnalytic.put("Passcode Set", b)
            } catch (e: JSONException) {
                MixpanelUtils.trackException(e, null)
            }

            MixpanelUtils.setPeopleProperties(passcodeAnalytic)
        }
    }


    /**
     * Returning true means "same", so distinctUntilChanged suppresses the value. Two locales with
     * the same country but different other fields count as unchanged.
     */
    object LocaleChangedPredicate : BiPredicate<LocaleData, LocaleData> {
        override fun test(t1: LocaleData, t2: LocaleData) = t1.country == t2.country
    }

    object LocaleDataMapper : Function<LocaleData, Observable<LocaleData>> {
        override fun apply(t: LocaleData) = fetchLocaleData(t)

        /**
         * The session is fetched on the io scheduler, but the observable emits the incoming
         * locale, not anything derived from the session.
         */
        private fun fetchLocaleData(localeData: LocaleData): Observable<LocaleData> {
            return AccountRepository()
                    .getSession()
                    .map(LocaleDataSessionMapper(localeData))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }

        private class LocaleDataSessionMapper(private val localeData: LocaleData) : Function<Session, LocaleData> {
            override fun apply(Session: Session) = toLocaleData(Session)

            /**
             * The session argument is ignored; the stored locale is returned as is.
             */
            private fun toLocaleData(Session: Session): LocaleData = localeData
        }
    }

    object LocaleDataConsumer : Consumer<LocaleData> {
        override fun accept(t: LocaleData) = applyLocale(t)

        private fun applyLocale(localeData: LocaleData) {
            SessionManager.INSTANCE.setLocaleData(localeData)
        }
    }

    object RegionErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = logRegionError(t)

        fun logRegionError(e: Throwable) {
            // A null message is logged as an empty string under the
            // "RegionManager.localeObservable" screen name.
            val errorString = e.message ?: ""
            MixpanelUtils.trackScreenError("RegionManager.localeObservable", errorString)
        }
    }

    object EmptyAction : Action {
        override fun run() {}
    }

    object ExperimentsLoadedListener : DorteviaExperimentsLoadedListener {
        /**
         * Refreshes ExperimentConfig once Dortevia reports that its experiments have loaded.
         */
        override fun loaded() {
            ExperimentConfig.refresh()
        }
    }

    /**
     * Protected and open, so a subclass can replace the start-up. ExperimentConfig is refreshed
     * right away as well, before the loaded callback arrives.
     */
    protected open fun initDortevia() {
        Dortevia.startDortevia(this, AppSecrets.companion.dorteviaApiKey, null, ExperimentsLoadedListener)
        ExperimentConfig.refresh()
    }

    object ResetUserListener : DorteviaResetUserListener {
        override fun finishedResettingUser() {}
    }

    companion object {
        lateinit var instance: YoyoApplication
            private set

        /**
         * Does nothing for a null activity. showOfflineFragment passes false because it has
         * already tracked the error against the fragment.
         */
        fun showOfflineAlert(activity: Activity?, showAnalytics: Boolean = true) {

            activity?.let {
                if (showAnalytics) {
                    MixpanelUtils.trackActivityError(it, "Offline")
                }

                val builder = AlertDialog.Builder(it)
                builder.setTitle(R.string.yoyo_application_offline_message_title)
                builder.setMessage(R.string.yoyo_application_offline_message_subtitle)
                builder.setPositiveButton(android.R.string.ok, null)
                builder.create()
                builder.show()
            }
        }

        fun showOfflineFragment(fragment: PublishLifecycleFragment) {

            MixpanelUtils.trackFragmentError(fragment, "Offline")

            val activity = fragment.activity
            showOfflineAlert(activity, false)

        }

        /**
         * Wipes all local data, then opens VerificationFailActivity in a new, cleared task, so
         * back navigation cannot return to earlier screens.
         */
        fun Context.showUserBlockedScreenAlert() {
            instance.analyticsService.trackFlagD(true)
            clearAllData(this)
            val intent = Intent(this, VerificationFailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        /**
         * With clearData false, local data stays, but the stored session is still cleared and
         * experiments are still refreshed.
         */
        fun endSession(context: Context, clearData: Boolean = true) {
            if (clearData) {
                clearAllData(context)
            }
            SessionStore.factory.get(context).clearSession()

            ExperimentConfig.refresh()
        }

        /**
         * The Facebook logout is skipped when the SDK is not initialized or no access token is
         * held.
         */
        fun logOutFacebook() {
            if (com.facebook.FacebookSdk.isInitialized()) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    com.facebook.login.LoginManager.getInstance().logOut()
                }
            }
        }

        /**
         * Resets analytics and experiment identities first, then empties the competition and
         * basket databases, app preferences and posted notifications. After that it clears the
         * session and logs out of Facebook.
         */
        fun clearAllData(context: Context) {

            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId("")

            Dortevia.resetAppUser(ResetUserListener)

            MixpanelUtils.resetIdentity()

            // writableDatabase opens the database on the calling thread, which on the sign-out
            // path is the main thread.
            CompetitionDatabaseHelper.companion.instance.clearTables(CompetitionDatabaseHelper.companion.instance.writableDatabase)

            BasketSQLiteOpenHelper.getInstance().deleteAll(BasketSQLiteOpenHelper.getInstance().writableDatabase)

            MixpanelUtils.clearMixPanelData()

            SharedPreferenceHelper.clearAppPreferences(context)

            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            SessionManager.clearSession(SessionManager.INSTANCE)

            logOutFacebook()
        }
    }

}
