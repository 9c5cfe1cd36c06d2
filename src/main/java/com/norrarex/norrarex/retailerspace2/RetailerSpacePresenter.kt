/*
 * Presenter that turns retailer-screen events and deep-link strings into repository requests and
 * view updates. onItemClicked splits a link of the form retailerId[/section[/itemId]] and sends it
 * to one load method per section. Each load method subscribes through safeAsyncIoLoading, keeps
 * the subscription in the inherited disposables, and hands every non-empty list to a matching find
 * method. That find method shows either the requested item or the whole list, and returns a flag.
 * A flag local to each load call, read by takeUntil, ends the stream once the find method reports
 * that something final was shown.
 */
package com.norrarex.norrarex.retailerspace2

import android.net.Uri
import android.text.TextUtils
import com.norrarex.lib.app.payment.BankAccessMode
import com.norrarex.lib.io.model.yoyo.Announcement
import com.norrarex.lib.io.model.yoyo.Discount
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.repository.ErrorUtils
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.data.AppDataSource
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.mvp.syncOnIo
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.LocationStatus
import com.norrarex.norrarex.ticket.isTicket
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for the retailer space screen; also opens retailer content from deep links.
 */
class RetailerSpacePresenter @Inject constructor(
    val lifecycle: Observable<Lifecycle.Event>,
    val view: RetailerContract.View2,
    private val connectivity: LocationStatus,
    private val interactor: AppDataSource,
    private val experimentService: ExperimentService
) : BasePresenter(), RetailerContract.Presenter {

    /**
     * When connected, looks the promo code up and, on success, refreshes the retailer spaces
     * between the hideError and showError calls. Failures go to handleReferralExceptionError. When
     * offline, no request is made and the code is only shown as the title.
     */
    override fun onRetailerSelected(promoCode: String) {
        if (connectivity.isConnected()) {
            val subscription = interactor.getUserByCode(promoCode)
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({

                        view.hideError()
                        refreshRetailerSpaces()
                        view.showError()

                    }, this::handleReferralExceptionError)
            // Every subscription in this class is stored in the inherited disposables in the same
            // way rather than being dropped.
            this.disposables.add(subscription)
        } else {
            view.showTitle(promoCode)
        }
    }

    /**
     * The invalid-referral check runs before the used-referral check, so an error matching both
     * shows content. Any other error, including non-Yoyo ones, shows its message, and an error
     * with a null message shows nothing.
     */
    private fun handleReferralExceptionError(error: Throwable) {

        if (error is YoyoException && ErrorUtils.isInvalidReferralError(error)) {
            view.showContent()
        } else if (error is YoyoException && ErrorUtils.isUsedReferralError(error)) {
            view.showNoResults()
        } else {
            error.message?.let { view.showErrorMessage(it) }
        }
    }

    /**
     * Unlike onRetailerSelected, there is no connectivity check here, so the request runs even
     * offline and failures reach the error lambda.
     */
    override fun onSearch(promoCode: String) {
        val subscription = interactor.getUserByCode(promoCode)
                .safeAsyncIoLoading(lifecycle, view)
                .subscribe({

                    view.showSubtitle(promoCode)
                    view.showSpinner()
                }, {

                    // The first matching branch wins, so an error that is both retryable and a
                    // code error shows retry. An error matching neither branch is swallowed,
                    // because the when has no else.
                    when {
                        ErrorUtils.isRetryableError(it) -> {
                            view.showSubtitle(promoCode)
                            view.showRetry()
                        }
                        ErrorUtils.isCodeError(it) -> {
                            view.showSubtitle(promoCode)
                            view.showCodeError()
                        }
                    }
                })
        this.disposables.add(subscription)
    }

    override fun onStart() {
        // onStart, onRetry and onStop each start one repository request tagged "retailerSpace"
        // through syncOnIo. Their results are not used here.
        interactor.getVouchers("retailerSpace").syncOnIo()
    }

    override fun onRetry() {
        interactor.getPoints("retailerSpace").syncOnIo()
    }

    override fun onStop() {
        interactor.getStampCards("retailerSpace").syncOnIo()
    }

    /**
     * Internal so that the success path of onRetailerSelected can trigger it. The returned value
     * is ignored.
     */
    internal fun refreshRetailerSpaces() {
        interactor.getRetailerSpaces().syncOnIo()
    }

    /**
     * Example: "42/Vouchers/7" splits into ["42","Vouchers","7"], the section lowercases to
     * "vouchers", and the call is loadVouchers("42","7"). "42/points" becomes loadPoints("42",""),
     * with an empty item id. A first segment with non-digits, or four or more segments, does
     * nothing.
     */
    override fun onItemClicked(deeplink: String) {
        val content = deeplink.split("/")

        if (TextUtils.isDigitsOnly(content[0])) {
            when (content.size) {
                1 -> loadRetailerSpace(content[0])
                2, 3 -> {
                    // Locale.ROOT keeps the section match independent of the device locale. An
                    // unknown section falls back to the retailer space, the same as a one-segment
                    // link.
                    when (content[1].toLowerCase(Locale.ROOT)) {
                        "stampcards" -> loadStampCards(content[0], if (content.size == 3) content[2] else "")
                        "vouchers" -> loadVouchers(content[0], if (content.size == 3) content[2] else "")
                        "referraldetails" -> loadReferredCampaign(content[0], if (content.size == 3) content[2] else "")
                        "tickets" -> loadTickets(content[0], if (content.size == 3) content[2] else "")
                        "offers" -> loadOffers(content[0], if (content.size == 3) content[2] else "")
                        "points" -> loadPoints(content[0], if (content.size == 3) content[2] else "")
                        "discounts" -> loadDiscounts(content[0], if (content.size == 3) content[2] else "")
                        "announcements" -> loadAnnouncements(content[0], if (content.size == 3) content[2] else "")
                        else -> loadRetailerSpace(content[0])
                    }
                }
            }
        }
    }

    /**
     * Asks for retailer spaces with the flag true and picks the one whose retailerId equals id as
     * an Int. take(1) means only the first emitted list is used. If nothing matches, null is
     * passed on to view.showRetailer.
     */
    internal fun loadRetailerSpace(id: String) {
        if (connectivity.isConnected()) {
            val subscription = interactor.getRetailerSpaces(true)
                    .map { it.firstOrNull { retailerSpace -> retailerSpace.retailerId == id.toInt() } }
                    .take(1)
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({

                        showRetailerSpace(it)
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            // The offline branch in this method and in the other load methods calls view.dispose()
            // instead of requesting anything.
            view.dispose()
        }
    }

    private fun showRetailerSpace(retailerSpace: RetailerSpace?) {
        view.showRetailer(retailerSpace)
    }

    /**
     * The exclusive modes list holds pbba_exclusive only while the experiment is enabled, and is
     * otherwise empty. Tickets are filtered out here, which makes this the complement of
     * loadTickets.
     */
    internal fun loadOffers(id: String, offerId: String) {
        // The flag is set in the subscriber, so takeUntil sees it only on the next emission. That
        // emission still passes through before the stream completes.
        var offerFlagFound: Boolean = false
        val exclusiveModes = if (experimentService.isPbbaExclusiveEnabled())
            listOf(BankAccessMode.pbba_exclusive)
        else
            emptyList()
        if (connectivity.isConnected()) {
            val subscription = interactor.getInAppPurchases("retailerSpace", id.toLong(), exclusiveModes, true)
                    .map { it.filterNot { purchase -> purchase.isTicket() } }
                    .takeUntil { offerFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        // The !offerFlagFound guard drops the extra list that takeUntil lets
                        // through after the flag flips. The isNotEmpty check also guarantees the
                        // find methods never see an empty list.
                        if (it.isNotEmpty() && !offerFlagFound) {
                            offerFlagFound = findOffer(it, offerId, offerFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }
    }

    /**
     * Returns true when the search can stop. A numeric offerId with a match shows that purchase
     * and returns true. A numeric id with no match shows the whole list and returns false, so
     * later emissions are searched again. An empty or non-numeric id shows the list and returns
     * true. Example: offerId "15" with offers of ids 3 and 15 shows offer 15.
     */
    internal fun findOffer(offers: List<InAppPurchase>, offerId: String, flagFound: Boolean): Boolean {

        return when {
            offerId != "" && TextUtils.isDigitsOnly(offerId) -> {
                // A digit string too long for a Long makes toLong throw here.
                val offer = offers.firstOrNull { it.id == offerId.toLong() }

                when (offer) {
                    null -> {
                        showOffers(offers, false)
                        false
                    }
                    else -> {
                        view.showPurchase(offer)
                        return true
                    }
                }
            }
            else -> {
                showOffers(offers, false)
                return true
            }
        }
    }


    /**
     * The second argument is false when called for offers and true when called for tickets from
     * findTicket. It is passed straight on to view.showPurchases.
     */
    internal fun showOffers(offers: List<InAppPurchase>, flagFound: Boolean) {
        view.showPurchases(offers, flagFound)
    }

    /**
     * Mirrors loadOffers, with the same exclusive-mode rule, but keeps only purchases where
     * isTicket() is true.
     */
    internal fun loadTickets(id: String, ticketId: String) {
        var ticketFlagFound: Boolean = false
        val exclusiveModes = if (experimentService.isPbbaExclusiveEnabled())
            listOf(BankAccessMode.pbba_exclusive)
        else
            emptyList()
        if (connectivity.isConnected()) {
            val subscription = interactor.getInAppPurchases("retailerSpace", id.toLong(), exclusiveModes, true)
                    .map { it.filter { purchase -> purchase.isTicket() } }
                    .takeUntil { ticketFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !ticketFlagFound) {
                            ticketFlagFound = findTicket(it, ticketId, ticketFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }


    }

    /**
     * Same outcomes as findOffer, but the list is shown through showOffers with true so the view
     * receives the ticket variant.
     */
    internal fun findTicket(tickets: List<InAppPurchase>, ticketId: String, flagFound: Boolean): Boolean {
        return when {
            ticketId != "" && TextUtils.isDigitsOnly(ticketId) -> {
                val ticket = tickets.firstOrNull { it.id == ticketId.toLong() }
                when (ticket) {
                    null -> {
                        showOffers(tickets, true)
                        false
                    }
                    else -> {
                        view.showPurchase(ticket)
                        return true
                    }
                }
            }
            else -> {
                showOffers(tickets, true)
                return true
            }
        }
    }

    /**
     * The retailer id goes to getPoints as a String, with no numeric conversion, unlike the other
     * loaders.
     */
    internal fun loadPoints(id: String, pointsId: String) {
        var pointRewardFlagFound: Boolean = false

        if (connectivity.isConnected()) {
            val subscription = interactor.getPoints("retailerSpace", id)
                    .takeUntil { pointRewardFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !pointRewardFlagFound) {
                            pointRewardFlagFound = findPointReward(it, pointsId, pointRewardFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }
    }

    /**
     * Merges the rewards of every Points entry and sums their currentPoints. Example: entries with
     * 100 and 50 points and rewards [a,b] and [c] give [a,b,c] and a total of 150. The retailerId
     * comes from points[0], which exists because the caller passes only non-empty lists. The
     * return value follows the same rules as findOffer.
     */
    internal fun findPointReward(points: List<Points>, pointRewardId: String, flagFound: Boolean): Boolean {
        val rewards = arrayListOf<PointReward>()
        var totalPoints = 0
        points.forEach {
            rewards.addAll(it.rewards)
            totalPoints += it.currentPoints
        }
        return when {
            pointRewardId != "" && TextUtils.isDigitsOnly(pointRewardId) -> {
                val reward = rewards.firstOrNull { it.id == pointRewardId.toLong() }

                when (reward) {
                    null -> {
                        showPointRewards(rewards, points[0].retailerId, totalPoints)
                        false
                    }
                    else -> {
                        view.showPointReward(reward, points[0].retailerId, totalPoints)
                        return true
                    }
                }
            }
            else -> {
                showPointRewards(rewards, points[0].retailerId, totalPoints)
                return true
            }
        }
    }

    /**
     * Passes the merged rewards, the first entry's retailerId and the summed total straight to the
     * view.
     */
    internal fun showPointRewards(pointRewards: ArrayList<PointReward>, retailerId: String?, totalPoints: Int) {
        view.showPointRewards(pointRewards, retailerId, totalPoints)
    }

    /**
     * The retailer id is converted to a Long for getStampCards. Stopping follows the same flag
     * pattern as loadOffers.
     */
    internal fun loadStampCards(id: String, stampCardId: String) {
        var stampCardFlagFound = false
        if (connectivity.isConnected()) {
            val subscription = interactor.getStampCards("retailerSpace", id.toLong())
                    .takeUntil { stampCardFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !stampCardFlagFound) {
                            stampCardFlagFound = findStampCard(it, stampCardId, stampCardFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }

    }

    /**
     * Same outcomes as findOffer. The list case shows the retailer's stamp cards rather than the
     * passed list.
     */
    internal fun findStampCard(stampCards: List<StampCard>, stampCardId: String, flagFound: Boolean): Boolean {
        return when {
            stampCardId != "" && TextUtils.isDigitsOnly(stampCardId) -> {
                val stampCard = stampCards.firstOrNull { it.id == stampCardId.toLong() }

                when (stampCard) {
                    null -> {
                        showStampCards(stampCards)
                        false
                    }
                    else -> {
                        view.showStampCard(stampCard)
                        return true
                    }
                }
            }
            else -> {
                showStampCards(stampCards)
                return true
            }
        }
    }

    /**
     * Only the retailerId of the first card is used, and the caller's isNotEmpty check guarantees
     * that card exists.
     */
    internal fun showStampCards(stampCards: List<StampCard>) {
        view.showStampCardsForRetailer(stampCards[0].retailerId)
    }

    /**
     * The retailer id is converted to an Int for getDiscounts, and the id string is also forwarded
     * to findDiscount for the view calls.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun loadDiscounts(id: String, discountId: String) {
        var discountFlagFound: Boolean = false

        if (connectivity.isConnected()) {
            val subscription = interactor.getDiscounts(id.toInt())
                    .takeUntil { discountFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !discountFlagFound) {
                            discountFlagFound = findDiscount(it, discountId, id, discountFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }

    }

    /**
     * A match passes the retailerId and the original discountId string to the view, not the
     * Discount object. The no-match and no-id cases show the retailer's offers.
     */
    internal fun findDiscount(discounts: List<Discount>, discountId: String, retailerId: String, flagFound: Boolean): Boolean {
        return when {
            discountId != "" && TextUtils.isDigitsOnly(discountId) -> {
                val discount = discounts.firstOrNull { it.id == discountId.toLong() }

                when (discount) {
                    null -> {
                        showDiscount(discounts, retailerId)
                        false
                    }
                    else -> {
                        view.showDiscount(retailerId, discountId)
                        return true
                    }
                }
            }
            else -> {
                showDiscount(discounts, retailerId)
                return true
            }
        }
    }

    /**
     * The discounts list is not forwarded, so the view receives only the retailer id.
     */
    internal fun showDiscount(discounts: List<Discount>, retailerId: String) {
        view.showRetailerOffers(retailerId)
    }

    /**
     * Fetches every announcement and keeps those whose retailerId equals id as an Int. Because the
     * filter runs upstream, a retailer with no announcements produces empty lists that the
     * subscriber skips.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun loadAnnouncements(id: String, announcementId: String) {
        var announcementFlagFound: Boolean = false

        if (connectivity.isConnected()) {
            val subscription = interactor.getAnnouncements()
                    .map { it.filter { announcement -> announcement.retailerId == id.toInt() } }
                    .takeUntil { announcementFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !announcementFlagFound) {
                            announcementFlagFound = findAnnouncement(it, announcementId, id, announcementFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }

    }

    /**
     * Announcement ids are compared as Int, not Long. A match calls view.showDiscount with the
     * retailerId and announcementId strings. Otherwise the retailer's offers are shown, as in
     * findDiscount.
     */
    internal fun findAnnouncement(announcements: List<Announcement>, announcementId: String, retailerId: String, flagFound: Boolean): Boolean {
        return when {
            announcementId != "" && TextUtils.isDigitsOnly(announcementId) -> {
                val announcement = announcements.firstOrNull { it.id == announcementId.toInt() }

                when (announcement) {
                    null -> {
                        showAnnouncement(announcements, retailerId)
                        false
                    }
                    else -> {
                        view.showDiscount(retailerId, announcementId)
                        return true
                    }
                }
            }
            else -> {
                showAnnouncement(announcements, retailerId)
                return true
            }
        }
    }

    /**
     * Like showDiscount, only the retailer id reaches the view.
     */
    internal fun showAnnouncement(announcements: List<Announcement>, retailerId: String) {
        view.showRetailerOffers(retailerId)
    }

    /**
     * There is no connectivity check and no stop flag here. take(1) limits the work to the first
     * list, filtered by retailerId as a Long.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun loadReferredCampaign(retailerId: String, campaignId: String) {
        val subscription = interactor.getReferredCampaigns()
                .map { it.filter { campaign -> campaign.retailerId == retailerId.toLong() } }
                .take(1)
                .safeAsyncIoLoading(lifecycle, view)
                .subscribe({

                    // Campaign ids are compared as Int. If no campaign in that first list matches,
                    // nothing is shown.
                    val campaign = it.firstOrNull { it.campaignId == campaignId.toInt() }

                    when (campaign) {
                        null -> {
                            // no op
                        }
                        else -> {
                            view.showReferral(campaign)
                        }
                    }
                }, {
                    // no op
                })
        this.disposables.add(subscription)
    }

    /**
     * Fetches vouchers with the "retailerSpace" tag and keeps those whose retailerId equals id as
     * a Long. Stopping follows the same flag pattern as loadOffers.
     */
    internal fun loadVouchers(id: String, voucherId: String) {
        var voucherFlagFound: Boolean = false

        if (connectivity.isConnected()) {
            val subscription = interactor.getVouchers("retailerSpace")
                    .map { it.filter { voucher -> voucher.retailerId == id.toLong() } }
                    .takeUntil { voucherFlagFound }
                    .safeAsyncIoLoading(lifecycle, view)
                    .subscribe({
                        if (it.isNotEmpty() && !voucherFlagFound) {
                            voucherFlagFound = findVoucher(it, voucherId, id, voucherFlagFound)
                        }
                    }, {
                        // no op
                    })
            this.disposables.add(subscription)
        } else {
            view.dispose()
        }
    }

    /**
     * The no-match and no-id cases both open the retailer's voucher list, converting retailerId to
     * an Int. Only a match returns true while an id was given, so a missing voucher keeps the
     * stream searching.
     */
    internal fun findVoucher(vouchers: List<Voucher>, voucherId: String, retailerId: String, flagFound: Boolean): Boolean {
        return when {
            voucherId != "" && TextUtils.isDigitsOnly(voucherId) -> {
                val voucher = vouchers.firstOrNull { it.id == voucherId.toLong() }
                when (voucher) {
                    null -> {
                        view.showVouchersForRetailer(retailerId.toInt())
                        false
                    }
                    else -> {

                        // The view receives only the voucher id, not the Voucher object.
                        view.showVoucher(voucher.id)
                        return true
                    }
                }
            }
            else -> {
                view.showVouchersForRetailer(retailerId.toInt())
                return true
            }
        }
    }

    /**
     * Only the last path segment of the parsed Uri is used, trimmed of surrounding whitespace.
     * Example: "order/ABC12" opens order entry with "ABC12" from a deep link. A Uri without a last
     * path segment shows nothing.
     */
    override fun onCodeEntered(orderPath: String) {

        val uri = Uri.parse(orderPath)
        uri.lastPathSegment?.let {

            view.showOrderEntry(it.trim(), OrderEntryPoint.DEEP_LINK)
        }
    }
}
