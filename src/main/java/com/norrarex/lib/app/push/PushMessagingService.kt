/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed device token is handed to
 * PushTokenManager. Each non-empty data payload becomes a PushMessage and is dispatched on its
 * type. An "event" refreshes account data in the background: repository requests run on the io
 * scheduler, and the results go to AppState's account on the main thread. A "message" raises a
 * loud alert and posts a system notification with a task back stack and a launcher badge count.
 * The lazily created repositories are shared by every handler of one service instance, and the
 * state read here lives in AppState, LocalDataCache and SessionManager.
 */
package com.norrarex.lib.app.push


import com.norrarex.lib.SessionManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.norrarex.lib.app.messages.AlertMode
import com.norrarex.lib.app.payment.parseDateTime
import com.norrarex.lib.app.session.AppState
import com.norrarex.lib.app.session.PushTokenManager
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.VoucherFeatures
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails
import com.norrarex.lib.io.repository.AccountRepository
import com.norrarex.lib.io.repository.FeedRepository
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.lib.io.repository.MembershipRepository
import com.norrarex.lib.io.repository.PointsVouchersRepository
import com.norrarex.lib.io.repository.ReferralRepository
import com.norrarex.lib.io.repository.SeasonRepository
import com.norrarex.lib.io.repository.StampCardRepository
import com.norrarex.lib.io.repository.UserApiImpl
import com.norrarex.lib.io.repository.VoucherRepository
import com.norrarex.lib.io.webservice.gson.adapters.toJsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * One instance serves every callback the messaging library delivers to it, so the lazy
 * repositories below are built at most once per instance.
 */
class PushMessagingService : FirebaseMessagingService() {
    private val activityFeedRequester by lazy { FeedRepository() }
    private val vouchersRequester by lazy { VoucherRepository() }
    /**
     * Evaluated once, when the service instance is constructed, not for each message. It is null
     * when the session has the timer disabled, and that value goes into every getVouchers call
     * below.
     */
    private val timerFeature = if (SessionManager.INSTANCE.isTimerEnabled) VoucherFeatures.TIMER else null
    /**
     * Built on vouchersRequester, so the first points sync also creates the voucher repository if
     * it does not exist yet.
     */
    private val pointsRequester by lazy { PointsVouchersRepository(vouchersRequester) }
    private val referralRequester by lazy { ReferralRepository() }
    private val seasonRequester by lazy { SeasonRepository() }
    private val sessionRequester by lazy { AccountRepository() }
    private val stampsRequester by lazy { StampCardRepository() }
    private val studentVerificationRequester by lazy { MembershipRepository() }
    private val userRequester by lazy { UserApiImpl() }

    /**
     * The token update runs on the io scheduler and is never disposed. All three callbacks are
     * empty, so success, failure and completion are all silently dropped.
     */
    override fun onNewToken(token: String) {
        PushTokenManager.updateDeviceToken(token, "FirebaseMessagingService")
            .subscribeOn(Schedulers.io())
            .subscribe({
                //on token updated
            }, {
                //push message update error
            }, {
                //push message updated
            })
    }

    /**
     * A payload with an empty data map is ignored entirely. Otherwise the string map is turned
     * into a JSON object that PushMessage reads its fields from.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.isNotEmpty()) {
            val data = message.data.toJsonObject()
            val pushMessage = PushMessage(data)
            handleData(pushMessage)
        }
    }

    private fun handleData(pushMessage: PushMessage) {
        // A null type ends handling. A type other than "event" or "message" matches no branch
        // below and does nothing.
        pushMessage.type ?: return
        when (pushMessage.type) {
            "event" -> {
                // The silent alert fires before the event is inspected, so it also fires for
                // events with no matching branch. A null event still reaches showAlert, and the
                // elvis return on the next when then ends handling.
                AppState.getAccount()?.showAlert(AlertMode.SILENT, pushMessage.event)
                //Updates data in background without notifying user

                when (pushMessage.event ?: return) {
                    "balance", "balances" -> {
                        // The balances are fetched with the last flag set to true; the result is
                        // shown on the main thread and errors are ignored.
                        userRequester.getBalances("gcm_what", true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                //balances syncing
                                AppState.getAccount()?.showBalances(it)
                            }, {
                                //balances syncing error
                            })
                    }

                    "loyalty_earned" -> {
                        // Three independent requests start together, so their results can reach
                        // the account in any order.
                        syncVouchers()
                        syncStamps()
                        syncPoints()
                    }

                    "vouchers" -> {
                        syncVouchers()
                    }

                    "voucher_redeemed" -> {
                        syncVouchers()
                        AppState.getAccount()?.showEmpty()
                    }

                    "vouchers_claimed" -> {
                        // A null voucherId returns from handleData as a whole rather than skipping
                        // only this call.
                        AppState.getAccount()?.showMessage(pushMessage.voucherId ?: return)
                    }

                    "points" -> {
                        syncPoints()
                    }

                    "points_earned" -> {
                        syncPoints()
                    }

                    "stamps" -> {
                        syncStamps()
                    }

                    "stamp" -> {
                        syncStamps()
                    }

                    "stamps_earned" -> {
                        syncStamps()
                    }

                    "stamp_earned" -> {
                        syncStamps()
                    }

                    "referral_campaigns_updated" -> {
                        // Errors from the referral request are swallowed by the empty error
                        // callback.
                        referralRequester.getReferredCampaigns(true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                AppState.getAccount()?.showReferredCampaigns(it)
                            }, {})
                    }

                    "referral_reward_unlocked" -> {
                        // Hands the whole PushMessage to the account, with no network request.
                        AppState.getAccount()?.showScreen(pushMessage)
                    }

                    "order_status_changed" -> {
                        // The order status handling lives in handleOrderStatusChanged, shown
                        // below.
                        handleOrderStatusChanged(pushMessage)
                    }

                    "voucher" -> {
                        syncVouchers()
                    }

                    "shared_voucher" -> {
                        // Unlike syncVouchers, the second argument here is false and the list is
                        // not filtered. Because of skip(1), the first emission is dropped, so if
                        // the observable emits only one item these callbacks never run.
                        vouchersRequester.getVouchers("gcm_what", false, null, true, timerFeature)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .skip(1) //skip the first emission
                            .subscribe({
                                AppState.getAccount()?.showVouchers(it)
                                // The quantity is converted with toInt only when present; a null
                                // quantity passes null on.
                                AppState.getAccount()?.showMessageWithCode(pushMessage.voucherId, pushMessage.quantity?.toInt())
                            }, {

                            })
                    }

                    "campaign_voucher" -> {
                        vouchersRequester.getVouchers("gcm_what", false, null, true, timerFeature)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .skip(1) //skip the first emission
                            .subscribe({
                                AppState.getAccount()?.showVouchers(it)
                                // Same fetch as "shared_voucher", but the sender name, voucher id
                                // and quantity are wrapped in VoucherPushDetails for
                                // showVoucherPush.
                                AppState.getAccount()?.showVoucherPush(VoucherPushDetails(pushMessage.senderName, pushMessage.voucherId, pushMessage.quantity?.toInt()))
                            }, {

                            })
                    }

                    "stampcard_filled" -> {
                        vouchersRequester.getVouchers("gcm_what", false, null, true, timerFeature)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .skip(1) //skip the first emission
                            .subscribe({
                                AppState.getAccount()?.showVouchers(it)
                                // Same as "campaign_voucher", except the details go to
                                // showVoucherPushDetails.
                                AppState.getAccount()?.showVoucherPushDetails(VoucherPushDetails(pushMessage.senderName, pushMessage.voucherId, pushMessage.quantity?.toInt()))
                            }, {

                            })
                    }

                    "competition_entries" -> {
                        // The result of this request is not used here; both callbacks are empty.
                        activityFeedRequester.getCompetitionEntries(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                            }, {

                            })

                        val entry = pushMessage.competitionEntryJson
                        // A null or blank JSON string skips the competition display. The apply
                        // block reads the property again rather than using the local entry.
                        if (entry.isNullOrBlank().not()) {
                            pushMessage.competitionEntryJson?.apply {
                                AppState.getAccount()?.showCompetition(CompetitionEntry.fromJson(this))
                            }
                        }
                    }

                    "group_memberships" -> {
                        // Membership refresh whose result and errors are both ignored here.
                        studentVerificationRequester.getMemberships(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                            }, {
                            })
                    }

                    "competition_entry_opened" -> {
                        // Same refresh as in "competition_entries", but nothing is shown.
                        activityFeedRequester.getCompetitionEntries(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                            }, {
                            })
                    }

                    "seasons" -> {
                        // The season is parsed straight from JSON carried in the message and
                        // cached on the calling thread, with no network request and no display
                        // call.
                        val season = Gson().fromJson(pushMessage.seasonJson, Season::class.java)
                        seasonRequester.cacheSeason(season, season.retailerId)
                    }

                    "session" -> {
                        // The session is refetched and passed to showSession; errors are dropped.
                        sessionRequester.getSession()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                AppState.getAccount()?.showSession(it)
                            }, {
                                //session syncing error
                            })
                    }
                    "point_earned" -> syncPoints()
                    "user" -> {
                        // The user profile is refetched and passed to showUser; errors are
                        // dropped.
                        userRequester.getUser("gcm_what")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ user ->
                                AppState.getAccount()?.showUser(user)
                            }, {
                                //user syncing error
                            })
                    }
                    "activities" -> {
                        // "activities" calls getActivities with false and "transactions" with
                        // true; both send the list to showActivities.
                        activityFeedRequester.getActivities(false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                AppState.getAccount()?.showActivities(it)
                            }, {

                            })
                    }

                    "transactions" -> {
                        // This refresh is asynchronous, so the date or expiry call after the when
                        // below runs before the activities arrive.
                        activityFeedRequester.getActivities(true)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                AppState.getAccount()?.showActivities(it)
                            }, {
                            })

                        // Upper-casing lets "iap" in any case match. A null transaction type falls
                        // to showExpiry.
                        when (pushMessage.transactionType?.toUpperCase()) {
                            "IAP" -> AppState.getAccount()?.showDate(pushMessage.dateTime.parseDateTime())
                            else -> AppState.getAccount()?.showExpiry(pushMessage.dateTime.parseDateTime())
                        }
                    }

                    "customer_feedback_request" -> {
                        pushMessage.requestId?.apply {
                            // The request id is converted with toInt before it is passed to
                            // showMessage with the feedback text.
                            AppState.getAccount()?.showMessage(toInt(), pushMessage.feedbackMessage)
                        }
                    }
                }
            }
            //Shows a notification with a loud alert
            "message" -> {
                // Within "message", the "voucher" and "vouchers" events are dropped before any
                // alert or notification.
                if (isVoucherMessage(pushMessage)) {
                    return
                }

                AppState.getAccount()?.showAlert(AlertMode.LOUD, pushMessage.event)

                // Non-blank text selects the voucher notification, which uses id 2 and the balance
                // intent. Otherwise the default notification is used, with id 1 and an intent
                // chosen by event.
                if (pushMessage.text.isNullOrBlank().not()) {
                    showVoucherNotification(SessionManager.context, pushMessage)
                } else {
                    showDefaultNotification(SessionManager.context, pushMessage)
                }
            }
        }
    }

    private fun syncStamps() {
        // Stamp cards are refetched with the last flag set to true and passed to showStampCards.
        stampsRequester.getStampCards("gcm_what", null, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stampCards ->
                //stamp card syncing
                AppState.getAccount()?.showStampCards(stampCards)
            }, {
                //stamp card syncing error
            })
    }

    private fun syncVouchers() {
        // The first emission is skipped as in the event handlers. Unredeemed vouchers are shown as
        // the list, and the most recently redeemed one is shown alone. For example, with A
        // (redeemedAt null), B (100) and C (200), the list is [A] and showVoucher receives C.
        vouchersRequester.getVouchers("gcm_what", true, null, true, timerFeature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1) //skip the first emission
            .subscribe({ vouchers ->
                //vouchers syncing
                AppState.getAccount()?.showVouchers(vouchers.filter { it.redeemedAt == null })

                // With no redeemed vouchers maxByOrNull gives null and showVoucher is not called.
                // The non-null assertion holds because the filter kept only non-null redeemedAt
                // values.
                vouchers
                    .filter { it.redeemedAt != null }
                    .maxByOrNull { it.redeemedAt!! }
                    ?.apply {
                        AppState.getAccount()?.showVoucher(this)
                    }
            }, {
                //vouchers syncing error
            })
    }

    private fun syncPoints() {
        // Points are refetched with the last flag set to true and passed to showPoints.
        pointsRequester.getPoints("gcm_what", null, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //points syncing
                AppState.getAccount()?.showPoints(it)
            }, {
                //points syncing error
            })
    }

    private fun handleOrderStatusChanged(pushMessage: PushMessage) {
        // Nothing happens when orderStatus is null. Otherwise the status is first published to the
        // shared cache subject for its subscribers and then shown as the account title.
        pushMessage.orderStatus?.apply {
            LocalDataCache.INSTANCE.ordersStatusSubject.onNext(this)
            AppState.getAccount()?.showTitle(this)
        }
    }

    private fun isVoucherMessage(pushMessage: PushMessage): Boolean {
        // The constants are on the left side, so a null event compares false.
        return "voucher" == pushMessage.event || "vouchers" == pushMessage.event
    }

    private fun showVoucherNotification(context: Context, pushMessage: PushMessage) {
        // Without a payment method no notification is posted at all. That object supplies both the
        // intent and the parent stack.
        val pushMessageHandler = AppState.getPaymentMethod() ?: return
        val notificationBuilder = buildNotification(pushMessage)

        // buildNotification may return null. The setters then do nothing, and the elvis return
        // further down stops before notify.
        notificationBuilder?.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // This replaces the title-based big text style set in buildNotification with the message
        // text.
        notificationBuilder?.setStyle(NotificationCompat.BigTextStyle().bigText(pushMessage.text))

        val intent = pushMessageHandler.createBalanceIntent(context, pushMessage)

        // Creates the PendingIntent
        val stackBuilder = TaskStackBuilder.create(context)
        // The parent activities recorded for targetClass are placed under the intent, so Back from
        // the opened screen goes through them.
        stackBuilder.addParentStack(pushMessageHandler.targetClass)
        stackBuilder.addNextIntent(intent)
        // Request code 2, its notification id: the routed notifications' PendingIntent (code 0) stays apart.
        val resultPendingIntent = stackBuilder.getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder?.setContentIntent(resultPendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = notificationBuilder?.build() ?: return
        // The badge is computed from cached data at post time; zero clears it instead of setting a
        // count.
        val numNotifications: Int = getBadgeCount()

        if (numNotifications > 0) {
            ShortcutBadger.applyNotification(SessionManager.context, notification, numNotifications)
        } else {
            ShortcutBadger.removeCount(SessionManager.context)
        }

        // Fixed id 2, so a newer notification of this kind replaces the previous one instead of
        // stacking.
        notificationManager.notify(2, notification)
    }

    private fun showDefaultNotification(context: Context, pushMessage: PushMessage) {
        val pushMessageHandler = AppState.getPaymentMethod() ?: return
        val notificationBuilder = buildNotification(pushMessage)

        notificationBuilder?.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notificationBuilder?.setStyle(NotificationCompat.BigTextStyle().bigText(pushMessage.title))

        // The intent depends on the event; an unknown event yields an empty Intent.
        val intent = intentFor(context, pushMessage)

        // Creates the PendingIntent
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(pushMessageHandler.targetClass)
        stackBuilder.addNextIntent(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT means that a later default notification updates
        // the extras of the same PendingIntent.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder?.setContentIntent(resultPendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = notificationBuilder?.build() ?: return
        val numNotifications: Int = getBadgeCount()

        if (numNotifications > 0) {
            ShortcutBadger.applyNotification(SessionManager.context, notification, numNotifications)
        } else {
            ShortcutBadger.removeCount(SessionManager.context)
        }

        // Fixed id 1, kept apart from id 2 so the two kinds of notification can be shown side by
        // side.
        notificationManager.notify(1, notification)
    }

    // Vouchers created after the last seen one plus competition entries not opened yet
    private fun getBadgeCount(): Int {
        // A missing last-seen value counts as 0, so every cached voucher counts as unseen.
        // Example: last seen 1000, vouchers created at 900, 1500 and 2000, and one unopened entry
        // give 2 + 1 = 3.
        val currentTime = LocalDataCache.INSTANCE.lastSeenVoucher.value
        // A null cached list counts as zero, for vouchers and for entries alike.
        val unseenVoucherCount = LocalDataCache.INSTANCE.vouchersSubject.value?.filter {
            it.createdAtLong > (currentTime ?: 0L)
        }?.size ?: 0

        val unseenEntryCount = LocalDataCache.INSTANCE.competitionsSubject.value?.filter {
            it.openedAt == null
        }?.size ?: 0

        return unseenVoucherCount + unseenEntryCount
    }

    private fun buildNotification(pushMessage: PushMessage): NotificationCompat.Builder? {
        // With no base builder from AppState both notification paths post nothing.
        val baseBuilder = AppState.getNotificationBuilder() ?: return null
        val notificationBuilder = baseBuilder.setContentTitle(pushMessage.title) ?: return null
        // The big text starts as the title; both callers then replace the style.
        return notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(pushMessage.title))
    }

    private fun intentFor(context: Context, pushMessage: PushMessage): Intent {
        // Without a payment method an empty Intent is returned, although both callers have already
        // returned in that case.
        val pushMessageHandler = AppState.getPaymentMethod() ?: return Intent()

        // Several event names lead to the same screen, for example "stamp_card", "stampcards" and
        // "stampcard". For competition entries, a missing JSON string is passed to the parser as
        // an empty string.
        return when (pushMessage.event) {
            "shared_voucher" -> pushMessageHandler.createPaymentIntent(context, pushMessage)
            "stamp_card" -> pushMessageHandler.createStampCardIntent(context, pushMessage)
            "stampcards" -> pushMessageHandler.createStampCardIntent(context, pushMessage)
            "vouchers" -> pushMessageHandler.createVoucherIntent(context, pushMessage)
            "referral_reward_unlocked" -> pushMessageHandler.createReferralIntent(context, pushMessage)
            "retailers" -> pushMessageHandler.createCampaignIntent(context, pushMessage)
            "competition_entries" -> pushMessageHandler.createCompetitionIntent(context, CompetitionEntry.fromJson(pushMessage.competitionEntryJson ?: ""))
            "points_earned" -> pushMessageHandler.createPointsIntent(context, pushMessage)
            "retailer" -> pushMessageHandler.createCampaignIntent(context, pushMessage)
            "home" -> pushMessageHandler.createIntent(context, pushMessage)
            "voucher" -> pushMessageHandler.createVoucherIntent(context, pushMessage)
            "vouchers_claimed" -> pushMessageHandler.createActivityIntent(context, pushMessage)
            "loyalty_earned" -> pushMessageHandler.createPointsIntent(context, pushMessage)
            "stampcard" -> pushMessageHandler.createStampCardIntent(context, pushMessage)
            "customer_feedback_request" -> pushMessageHandler.createUserIntent(context, pushMessage)
            "transaction" -> pushMessageHandler.createSessionIntent(context, pushMessage)
            else -> Intent()
        }
    }
}
