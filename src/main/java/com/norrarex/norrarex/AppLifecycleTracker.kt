/*
 * Tracks how many activities are started, so it can tell when the app as a whole enters the
 * foreground or the background and react at those edges. Each start increments a shared counter
 * and each stop decrements it. dispatchForegroundChange compares the counter with the last value
 * it saw, and posts the registered runnables to the main thread only when the count goes from 0 to
 * positive or from positive to 0. A start from a count of zero also opens a Branch session whose
 * referral parameters are copied into SessionStore. Every start checks whether a locked passcode
 * screen must be shown, and every stop locks or unlocks the passcode state before dispatching.
 */
package com.norrarex.norrarex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.norrarex.norrarex.helpers.PassCodeManager
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity
import com.norrarex.norrarex.ui.activities.HomeActivity
import com.norrarex.norrarex.utils.ReferralType
import com.norrarex.norrarex.utils.SessionStore
import com.norrarex.norrarex.utils.Verifiable
import io.branch.referral.Branch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.requestlist.RequestListActivity

internal class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Runnables are posted to the main looper rather than called directly, so they run after the
     * current lifecycle callback has returned.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Number of activities currently between onStart and onStop.
     */
    private val startedCount: AtomicInteger = AtomicInteger()
    /**
     * Count seen by the previous dispatch, kept so that only transitions, not every change,
     * trigger runnables.
     */
    private val lastStartedCount: AtomicInteger = AtomicInteger()

    private var foregroundRunnables: MutableSet<ForegroundRunnable>? = null
    private var backgroundRunnables: MutableSet<BackgroundRunnable>? = null

    /**
     * Example: A starts (0→1), so foreground runnables are posted. B starts before A stops (1→2,
     * then 2→1), so nothing fires. B stops (1→0), so background runnables are posted.
     */
    private fun dispatchForegroundChange() {
        val newCount = startedCount.get()
        val oldCount = lastStartedCount.getAndSet(newCount)
        if (oldCount == 0 && newCount > 0) {
            // We've entered the foreground!
            runForegroundRunnables()
        }
        if (oldCount > 0 && newCount == 0) {
            // We've entered the background!
            runBackgroundRunnables()
        }
    }

    /**
     * The set is created lazily and holds each runnable once by equals. Runnables are never
     * removed here, so each one runs again on every later foreground entry.
     */
    fun addForegroundRunnable(foregroundRunnable: ForegroundRunnable) {
        if (foregroundRunnables == null) {
            foregroundRunnables = HashSet()
        }
        foregroundRunnables!!.add(foregroundRunnable)
    }

    private fun runForegroundRunnables() {
        foregroundRunnables?.forEach { mainHandler.post(it) }
    }

    private fun runBackgroundRunnables() {
        backgroundRunnables?.forEach { mainHandler.post(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // getAndIncrement returns the count before this start, so 0 means no other activity of the
        // app was visible.
        val numStarted = startedCount.getAndIncrement()

        // Because this is tied to a zero count, the Branch session is initialised on every return
        // to the foreground, not only on cold launch.
        if (numStarted == 0) {
            registerBranchCallback()
        }

        checkFingerprintLock(numStarted, activity)

        // keep the following the last intruction
        dispatchForegroundChange()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the counter at zero or above when a stop arrives without a matching
        // counted start.
        if (startedCount.get() > 0) {
            startedCount.decrementAndGet()
        }

        // A count of 0 means the app has just left the foreground, so the passcode is locked. It
        // is also locked when no attempts are left. Otherwise control moved to another activity of
        // the app and unlock(false) is applied.
        if (PassCodeManager(activity).hasPassCode()) {
            if (startedCount.get() == 0 || !PassCodeManager(activity).hasAttemptsLeft()) {
                PassCodeManager(activity).lock()
            } else {
                PassCodeManager(activity).unlock(false)
            }
        }

        // keep the following the last intruction
        dispatchForegroundChange()
    }

    /**
     * Zendesk help screens get action 4 and all other screens get action 1. Request code 1
     * delivers the result to the calling activity's onActivityResult.
     */
    fun launchPassCodeActivity(activity: Activity, fingerprintAuthentication: Boolean) {
        val intent = Intent(activity, EnterPassCodeActivity::class.java)
                .putExtra("fingerprint_authentication", fingerprintAuthentication)
                .putExtra("action", if (activity is HelpCenterActivity || activity is ViewArticleActivity || activity is RequestListActivity) 4 else 1)

        activity.startActivityForResult(intent, 1)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private fun checkFingerprintLock(numStarted: Int, activity: Activity) {
        if (PassCodeManager(activity).hasPassCode() && PassCodeManager(activity).isLocked) {
            // Stops the passcode screen from being launched on top of itself.
            val isSecActivity = activity is EnterPassCodeActivity
                    && (activity.action == 1
                    || activity.action == 4)

            var sessionChecked = false
            // A fresh foreground entry needs the passcode unless the activity is a Verifiable that
            // reports itself verified.
            if (!isSecActivity && (activity !is Verifiable || !activity.isVerified)) {
                if (numStarted == 0) {
                    sessionChecked = true
                }
            }
            // The second path covers a start while one or two other activities are already
            // started, but only for a resumed BaseActivity.
            if (sessionChecked || ((numStarted == 1 || numStarted == 2) && activity is BaseActivity && activity.isResumed)) {
                try {
                    // Fingerprint unlock is offered only when the permission is granted, the API
                    // level is 23 or higher, the hardware is present with enrolled fingerprints,
                    // and the keyguard is secure. In every other case the passcode screen opens
                    // without it.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                        var hasFinger = false
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val fingerprintManager = activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                            if (fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()) {
                                val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                                if (keyguardManager.isKeyguardSecure) {
                                    hasFinger = true
                                }
                            }
                        }
                        launchPassCodeActivity(activity, hasFinger)
                    } else {
                        launchPassCodeActivity(activity, false)
                    }
                } catch (e: Throwable) {
                    launchPassCodeActivity(activity, false)
                }

            }
        }
    }

    private fun registerBranchCallback() {
        Branch.getInstance().initSession(Branch.BranchReferralInitListener { referringParams, error ->
            if (error == null && referringParams != null) {
                if (referringParams.has("type")) {
                    val referralTag = referringParams.getString("type")

                    if (referralTag != null) {
                        // The label is mapped through ReferralType, and only PARTNER_REFERRAL
                        // triggers onBranchReferral.
                        val referralType = ReferralType.forLabel(referralTag)

                        when (referralType) {
                            ReferralType.PARTNER_REFERRAL -> onBranchReferral(referringParams)
                            else -> {
                            }
                        }
                    }
                }

                if (referringParams.has("reward_immediately")) {
                    SessionStore.instance.setRememberMe(referringParams.getBoolean("reward_immediately"))
                }
                // This and each following string key is copied only when it is present and
                // non-empty, so an empty value leaves the stored one unchanged.
                if (referringParams.has("~referring_link")) {
                    val rewardType = referringParams.getString("~referring_link")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setSessionToken(referringParams.getString("~referring_link"))
                    }
                }
                if (referringParams.has("\$deeplink_path")) {
                    val rewardType = referringParams.getString("\$deeplink_path")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setAccountId(referringParams.getString("\$deeplink_path"))
                    }
                }
                if (referringParams.has("voucher_name")) {
                    val rewardType = referringParams.getString("voucher_name")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setRefreshToken(referringParams.getString("voucher_name"))
                        // The logged name is the deeplink path up to its first "/". For example,
                        // "offers/123" logs "offers", and a path with no "/" is logged whole.
                        if (YoyoApplication.instance.currentActivity is HomeActivity && referringParams.has("\$deeplink_path")) {
                            (YoyoApplication.instance.currentActivity as HomeActivity).logName(referringParams.getString("\$deeplink_path").substringBefore("/"))
                        }
                    }
                }
                if (referringParams.has("promo_code")) {
                    val rewardType = referringParams.getString("promo_code")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setEmail(referringParams.getString("promo_code"))
                    }
                }
                if (referringParams.has("reward_name")) {
                    val rewardType = referringParams.getString("reward_name")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setPhoneNumber(referringParams.getString("reward_name"))
                    }
                }
                if (referringParams.has("reward_type")) {
                    val rewardType = referringParams.getString("reward_type")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setFirstName(referringParams.getString("reward_type"))
                    }
                }
                if (referringParams.has("reward_quantity")) {
                    val rewardType = referringParams.getString("reward_quantity")
                    if (rewardType != null && !rewardType.isEmpty()) {
                        SessionStore.instance.setLastName(referringParams.getString("reward_quantity"))
                    }
                }
                if (referringParams.has("terminal_phone_registration")) {
                    // A nested object whose "token" and "terminal" fields are both read and
                    // stored.
                    val terminalPhoneRegistrationBody = referringParams.getJSONObject("terminal_phone_registration")
                    SessionStore.instance.setLocale(terminalPhoneRegistrationBody.getString("token"))
                    SessionStore.instance.setCountry(terminalPhoneRegistrationBody.getString("terminal"))
                }
            }
        })
    }

    private fun onBranchReferral(referringParams: JSONObject) {
        // The profile is set first, and the individual values below are applied only if their keys
        // are present.
        SessionStore.instance.userProfile = ReferralType.PARTNER_REFERRAL

        //og image
        if (referringParams.has("\$og_image_url")) {
            val logo = referringParams.getString("\$og_image_url")

            if (logo != null) {
                // Each value is pushed into its SessionStore subject so current observers receive
                // it. Unlike the keys in registerBranchCallback, empty strings are passed on here.
                SessionStore.instance.getNameSubject().onNext(logo)
            }
        }

        //title
        if (referringParams.has("partnerReferralTitle")) {
            val title = referringParams.getString("partnerReferralTitle")

            if (title != null) {
                SessionStore.instance.getTokenSubject().onNext(title)
            }
        }

        //description
        if (referringParams.has("partnerReferralDescription")) {
            val description = referringParams.getString("partnerReferralDescription")

            if (description != null) {
                SessionStore.instance.getEmailSubject().onNext(description)
            }
        }

        //button text
        if (referringParams.has("partnerReferralButtonTitle")) {
            val buttonText = referringParams.getString("partnerReferralButtonTitle")

            if (buttonText != null) {
                SessionStore.instance.getPhoneSubject().onNext(buttonText)
            }
        }

        //button action
        if (referringParams.has("partnerReferralButtonAction")) {
            val action = referringParams.getString("partnerReferralButtonAction")

            if (action != null) {
                SessionStore.instance.getCountrySubject().onNext(action)
            }
        }

        //analytics source
        if (referringParams.has("partnerReferralAnalyticsSource")) {
            val analyticsSource = referringParams.getString("partnerReferralAnalyticsSource")

            if (analyticsSource != null) {
                // The analytics source is stored directly rather than emitted through a subject.
                SessionStore.instance.setCardId(analyticsSource)
            }
        }
    }
}
