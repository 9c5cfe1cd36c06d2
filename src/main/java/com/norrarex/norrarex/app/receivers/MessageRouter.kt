/*
 * Routes push events to optional registered views and builds the Intents that push notifications
 * open. Each show* call is forwarded through a safe call to whichever of three nullable view
 * fields is set, so it is dropped when no view is registered. Most intent builders target the home
 * class from HomeScreenProvider and add extras. Others write a deeplink path into the key-value
 * store under "yoyo_android_deeplink", which the opened screen reads. Competition entries are
 * inserted into the competition table when absent, then the whole table is read back and sent
 * either in an Intent or to the push view.
 */
package com.norrarex.norrarex.app.receivers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.norrarex.lib.app.messages.AlertMode
import com.norrarex.lib.app.messages.NotificationPayload
import com.norrarex.lib.io.model.yoyo.Activity
import com.norrarex.lib.io.model.yoyo.Balance
import com.norrarex.lib.io.model.yoyo.CompetitionEntry
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.Session
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.navigation.HomeScreenProvider
import com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper
import com.norrarex.norrarex.database.tables.CompetitionTable
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.HomeActivity
import com.norrarex.norrarex.utils.context.getDefaultNotificationBuilder
import java.util.Date
import javax.inject.Inject

/**
 * Injected with the provider of the home activity class, an analytics tracker, a key-value store
 * that carries deeplink paths between components, and a config service that gates retailer
 * deeplinks.
 */
class MessageRouter @Inject constructor(private val activitySpecifier: HomeScreenProvider,
                                        private val analytics: AnalyticsTracker,
                                        private val preferenceService: KeyValueStore,
                                        private val appConfigService: AppConfigService2) :
        MessageReceiver {

    /**
     * The three view fields start null and each register call replaces its field, even with null.
     * Events that arrive while a field is null are lost, not queued.
     */
    private var messageCallbacks: PushView? = null
    private var voucherCallbacks: VoucherView? = null
    private var orderCallbacks: MessageView? = null

    override fun registerPushView(pushView: PushView?) {
        this.messageCallbacks = pushView
    }

    override fun getTargetClass(): Class<*> {
        // getHomeClass returns a callable, which is invoked on every call and its result cast to
        // Class. All intent builders below except the competition one get their target this way.
        return activitySpecifier.getHomeClass().invoke() as Class<*>
    }

    override fun registerVoucherView(voucherView: VoucherView?) {
        this.voucherCallbacks = voucherView
    }

    override fun registerMessageView(messageView: MessageView?) {
        this.orderCallbacks = messageView
    }

    override fun showExpiry(date: Date?) {
        voucherCallbacks?.showExpiryDate(date)
    }

    /**
     * Uses the YOYO_CHANNEL channel and auto-cancels on tap. The light blinks magenta 3000 ms on
     * and 3000 ms off, and the vibration pattern waits 500 ms then vibrates for 500 ms.
     */
    override fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        return context.getDefaultNotificationBuilder("YOYO_CHANNEL", "YOYO_CHANNEL_TITLE")
                .setSmallIcon(R.drawable.ic_mixpanel_notification)
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setAutoCancel(true)
                .setLights(Color.MAGENTA, 3000, 3000)
                .setVibrate(longArrayOf(500, 500))
    }

    fun registerPushToken(user: User, token: String) {
        analytics.registerPushToken(user, token)
    }

    /**
     * With an entry, it is stored if new, then every stored competition row is read back, so the
     * extra holds the whole table and not just this entry. A null entry gives a plain HomeActivity
     * Intent with no extras.
     */
    override fun createCompetitionIntent(context: Context, competitionEntry: CompetitionEntry?): Intent {
        return if (competitionEntry != null) {
            saveCompetitionEntry(competitionEntry)

            val readableDb = CompetitionDatabaseHelper.companion.instance.writableDatabase

            val competitionList = CompetitionTable.instance.query(readableDb, null, null, null, null,
                    arrayListOf<CompetitionEntry>()) as ArrayList<CompetitionEntry>

            Intent(context, HomeActivity::class.java)
                    .putExtra("competition_transition", true)
                    .putParcelableArrayListExtra("competition_entry_extra", competitionList)
        } else Intent(context, HomeActivity::class.java)
    }

    private fun saveCompetitionEntry(competitionEntry: CompetitionEntry) {
        val writeableDb = CompetitionDatabaseHelper.companion.instance.writableDatabase

        // The insert runs only when loadInto, filtering on competitionId, returns false. So a
        // second push for id 7 does not add another row for 7.
        if (!CompetitionTable.instance.loadInto(writeableDb, "competitionId = ?",
                        arrayOf(competitionEntry.id.toString()), null, null,
                        arrayListOf<CompetitionEntry>())) {

            CompetitionTable.instance.insert(writeableDb, null, competitionEntry)
        }
    }

    override fun showScreen(message: NotificationPayload) {
        messageCallbacks?.showPushTarget(message)
    }

    /**
     * In these builders the extra key picks the destination, not the method name. For example,
     * points sends voucher_transition and createIntent sends stamp_transition.
     */
    override fun createPointsIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("voucher_transition", true)
    }

    override fun createReferralIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("retailer_transition", true)
    }

    override fun createActivityIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("voucher_claimed", true)
                .putExtra("voucher_claimed_name", message.voucherName)
    }

    override fun createIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("stamp_transition", true)
    }

    override fun createVoucherIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass())
    }

    override fun createStampCardIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass())
    }

    /**
     * The destination travels through the key-value store, not the Intent. Only the link's encoded
     * path is kept: a link with path /vouchers/12 stores /vouchers/12, and a link with no path
     * stores an empty string.
     */
    override fun createBalanceIntent(context: Context, message: NotificationPayload): Intent {

        val deepLinkUri = message.link
        preferenceService.putString("yoyo_android_deeplink", Uri.parse(deepLinkUri).encodedPath ?: "")

        return Intent(context, getTargetClass())
    }

    override fun createSessionIntent(context: Context, message: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("referral_qualified", true)
                .putExtra("referral_message", message.message)
    }

    override fun createPaymentIntent(context: Context, yoyoMessage: NotificationPayload): Intent {
        // The path is built from the voucher id, so voucherId 42 stores /vouchers/42 under the
        // same key that the other deeplink builders use.
        preferenceService.putString("yoyo_android_deeplink", "/vouchers/" + yoyoMessage.voucherId)
        return Intent(context, getTargetClass())
    }

    /**
     * Same insert-if-absent step as saveCompetitionEntry, but the full competition table then goes
     * to the push view instead of an Intent.
     */
    override fun showCompetition(competitionEntry: CompetitionEntry?) {
        val writeableDb = CompetitionDatabaseHelper.companion.instance.writableDatabase

        if (!CompetitionTable.instance.loadInto(writeableDb, "competitionId = ?",
                        arrayOf(competitionEntry?.id.toString()), null, null,
                        arrayListOf<CompetitionEntry>())) {

            CompetitionTable.instance.insert(writeableDb, null, competitionEntry!!)
        }

        val competitionList = CompetitionTable.instance.query(writeableDb, null, null, null, null,
                arrayListOf<CompetitionEntry>()) as ArrayList<CompetitionEntry>

        messageCallbacks?.showCompetitionEntries(competitionList)
    }

    override fun showMessage(voucherName: String) {
        messageCallbacks?.showMessage2(voucherName)
    }

    override fun showVouchers(message: List<Voucher>) {
        voucherCallbacks?.showVouchers(message)
    }

    override fun showVoucher(voucher: Voucher) {
        voucherCallbacks?.showVoucher(voucher)
    }

    override fun showVoucherPush(pushDetails: VoucherPushDetails) {
        messageCallbacks?.showVoucherPush(pushDetails, "CAMPAIGN")
    }

    override fun showVoucherPushDetails(pushDetails: VoucherPushDetails) {
        messageCallbacks?.showVoucherPush(pushDetails, "STAMP_CARD")
    }

    /**
     * Resets the stored redemption count to 0 when an empty result is reported.
     */
    override fun showEmpty() {
        preferenceService.putInt("voucher_redemption_count", 0)
    }

    override fun createUserIntent(context: Context, yoyoMessage: NotificationPayload): Intent {
        return Intent(context, getTargetClass()).putExtra("user_feedback", true)
    }

    /**
     * These overrides meet the receiver interface but do nothing here; the data is neither stored
     * nor forwarded.
     */
    override fun showSession(session: Session) {
    }

    override fun showUser(user: User) {
    }

    override fun showUser(user: User, message: String?) {
    }

    override fun showMessageWithCode(name: String?, value: Int?) {
    }

    override fun showBalances(message: List<Balance>) {
    }

    override fun showDate(time: Date?) {
    }

    override fun showMessage(id: Int, message: String?) {
        messageCallbacks?.showPushNotification(id, message)
    }

    override fun showPoints(message: List<Points>) {
    }

    override fun showStampCards(message: List<StampCard>) {
    }

    override fun showActivities(message: List<Activity>) {
    }

    override fun showReferredCampaigns(message: List<ReferredCampaign>) {
    }

    /**
     * Alert ids go to the MessageView, which is the only use of that third registered view.
     */
    override fun showTitle(alertId: String) {
        orderCallbacks?.showAlert(alertId)
    }

    /**
     * Nothing is displayed; the mode and message are only reported to analytics.
     */
    override fun showAlert(type: AlertMode, message: String?) {
        analytics.trackTypeWithLabel(type, message)
    }

    override fun createCampaignIntent(context: Context, yoyoMessage: NotificationPayload): Intent {
        // When retailer deeplinks are disabled in config, nothing is stored. Otherwise retailerId
        // 5 stores /retailer/5.
        if (!appConfigService.isRetailerDeeplinkDisabled()) {
            preferenceService.putString("yoyo_android_deeplink", "/retailer/" + yoyoMessage.retailerId)
        }
        return Intent(context, getTargetClass())
    }
}
