/*
 * Drives a bottom sheet for buying offers and paying for baskets: it loads the user and cards
 * once, turns them into a PurchaseState for the view, and runs the payment calls that follow.
 * After a payment starts, its status is polled every 25 seconds, and handlePaymentStatus decides
 * when a result is final. The mutable fields are shared across calls: pbbaPaymentId and
 * pollAttempts link completePayment, startPolling and refresh. favoritedCardId is set by
 * selectCard or showMessage and sent with voucher lookups and basket payments, so a card should be
 * chosen before those run.
 */
package com.norrarex.norrarex.offersheet

import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.lib.io.model.yoyo.YoyoException
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus
import com.norrarex.lib.io.model.yoyo.data.PbbaPaymentStatus
import com.norrarex.lib.io.repository.ErrorUtils
import com.norrarex.lib.io.api.BasketApi
import com.norrarex.norrarex.basket.BasketMenu
import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource
import com.norrarex.norrarex.voucher.VoucherRepository
import com.norrarex.norrarex.AbTestKt.isPhoneVerificationNotVerified
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.mvp.BasePresenter
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.safeAsyncIo
import com.norrarex.norrarex.mvp.safeAsyncIoLoading
import com.norrarex.norrarex.mvp.safeAsyncIo as safeAsyncIoSingle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class BottomSheetOffersPresenterImpl @Inject constructor(
    val view: PbbaPaymentView,
    @param:Named("BottomSheetOffersLifecycle") val lifecycle: Observable<Lifecycle.Event>,
    private val inAppPurchaseInteractor: VoucherRepository,
    private val offersInteractor: PbbaPaymentSource,
    private val preferenceService: KeyValueStore,
    private val cardsInteractor: PaymentCardsDataSource,
    private val orderingRequester: BasketApi,
    private val basketDatabaseService: BasketMenu,
    private val pbbaLogoService: PbbaLogoSource,
    private val experimentService: ExperimentService,
) : BasePresenter(),
    PbbaPaymentPresenter {

    /**
     * Zero means no payment has been started yet, and refresh does nothing while it stays zero;
     * startPolling sets it.
     */
    private var pbbaPaymentId = 0L
    /**
     * Shared by startPolling and refresh, and only startPolling resets it, so after three checks
     * there a later refresh stops after its first result.
     */
    private var pollAttempts = 0
    /**
     * Starts empty until selectCard or showMessage sets it; checkPaymentStatus and payForBasket
     * send whatever value it holds.
     */
    private var favoritedCardId = ""

    override fun startBasketPayment(basket: BasketPrePayment) {
        // take(1) uses only the first user and cards snapshot. If loading fails, the sheet still
        // opens as a pre-order with no cards and a maximum of 0.
        val disposable = offersInteractor.loadUserAndCards()
            .take(1)
            .map { (user, cards, maxCardNumber) -> resolveBottomSheetState(user, cards, maxCardNumber, payment = basket) }
            .onErrorReturn { PreOrderPurchase(basket, listOf(), 0) }
            .safeAsyncIo(lifecycle)
            .subscribe(view::showPurchaseState, view::displayError)
        disposables.add(disposable)
    }

    override fun purchaseOffer(offer: InAppPurchase) {
        // This is the same flow as startBasketPayment, but for an offer; the fallback on error is
        // an OfferPurchase with no cards.
        val disposable = offersInteractor.loadUserAndCards()
            .take(1)
            .map { (user, cards, maxCardNumber) -> resolveBottomSheetState(user, cards, maxCardNumber, purchase = offer) }
            .onErrorReturn { OfferPurchase(offer, listOf(), 0) }
            .safeAsyncIo(lifecycle)
            .subscribe(view::showPurchaseState, view::displayError)
        disposables.add(disposable)
    }

    override fun completePayment(paymentId: Long, returnUri: String) {
        val disposable = offersInteractor.startPayment(paymentId, returnUri)
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({ payment ->
                view.showPaymentResult(payment)
                // The transactionId from the payment result, not the paymentId argument, becomes
                // the id that is polled.
                startPolling(payment.transactionId)
            }, { error ->
                view.displayError(error)
            })
        disposables.add(disposable)
    }

    override fun refresh() {
        // There is nothing to refresh until completePayment has produced a transaction id.
        if (pbbaPaymentId == 0L) return

        var disposable: Disposable? = null

        // Polls every 25 seconds until a final status arrives or the attempt limit is reached
        offersInteractor.getPaymentStatus(pbbaPaymentId)
            .repeatWhen { observable -> observable.delay(25, TimeUnit.SECONDS) }
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({ data ->
                pollAttempts++

                if (!handlePaymentStatus(data) || pollAttempts >= 3) {
                    // The disposable is captured through also() so this callback can end the
                    // endless repeatWhen loop; a final status or reaching the attempt count stops
                    // it.
                    disposable?.dispose()
                }
            }, { error ->
                view.displayError(error)
            }).also { disposable = it }
    }

    // Returns true while the payment has no final status yet
    fun handlePaymentStatus(data: DataPbbaPaymentStatus): Boolean =
        when {
            // Each final status returns false so the pollers stop. SUCCESS with an empty voucher
            // list falls to else and returns true, so polling continues until the attempt limit.
            data.status == PbbaPaymentStatus.DECLINED -> {
                view.hideLoading()
                false
            }
            data.status == PbbaPaymentStatus.TIMED_OUT -> {
                view.close()
                false
            }
            data.status == PbbaPaymentStatus.SUCCESS && data.vouchers.isNotEmpty() -> {
                view.showVoucher(data.vouchers[0])
                view.hideLoading()
                false
            }
            else -> true
        }

    /**
     * This resets the attempt count and stores the id so that a later refresh polls the same
     * payment.
     */
    private fun startPolling(paymentId: Long) {
        pollAttempts = 0
        pbbaPaymentId = paymentId
        var disposable: Disposable? = null

        // Checks the status up to three times, 25 seconds apart, stopping once a final status arrives
        offersInteractor.getPaymentStatus(pbbaPaymentId)
            .delaySubscription(25, TimeUnit.SECONDS)
            .repeat(3)
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({ data ->
                pollAttempts++

                if (!handlePaymentStatus(data) || pollAttempts >= 3) {
                    disposable?.dispose()
                }
            }, { error ->
                view.displayError(error)
            }).also { disposable = it }
    }

    private fun resolveBottomSheetState(
        user: User,
        cards: List<PaymentCard>,
        maxCardNumber: Int,
        purchase: InAppPurchase? = null,
        payment: BasketPrePayment? = null
    ): PurchaseState {
        // The order of checks matters. A user without a funding source gets Idle before the phone
        // check runs. Exclusive offers win over normal ones. For example, a verified user with a
        // funding source and a non-exclusive offer gets OfferPurchase(offer, cards,
        // maxCardNumber).
        return when {
            !user.hasFundingSource -> Idle.INSTANCE
            isPhoneVerificationNotVerified(user) -> Completed.INSTANCE
            purchase != null && purchase.pbbaExclusive -> PbbaPurchase(purchase)
            purchase != null -> OfferPurchase(purchase, cards, maxCardNumber)
            payment != null -> PreOrderPurchase(payment, cards, maxCardNumber)
            else -> Idle.INSTANCE
        }
    }

    override fun checkPaymentStatus(paymentId: Long) {
        val disposable = inAppPurchaseInteractor.getVouchers(paymentId, favoritedCardId)
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({ vouchers ->
                val voucher = vouchers.firstOrNull()

                // Only the first voucher is shown. An empty list is still treated as a success,
                // without a voucher.
                if (voucher != null) {
                    view.showVoucher(voucher)
                } else {
                    view.showSuccess()
                }
            }, view::displayError)
        disposables.add(disposable)
    }

    override fun payForBasket(
        basket: BasketPrePayment,
        orderedCellIndexesArray: ArrayList<Int>?,
        extendedOrderGuid: String?,
        callback: ValidatedBasketCallback?
    ) {
        val disposable = orderingRequester.payBasket(basket, favoritedCardId, orderedCellIndexesArray, extendedOrderGuid)
            .safeAsyncIoLoading(lifecycle, view)
            .subscribe({ data ->
                view.showSuccess()
                view.showRedirect(data.uuid)
                // The local basket is cleared only after the payment succeeds, so a failed payment
                // leaves it in place for a retry.
                basketDatabaseService.clear()
            }, { throwable -> handleBasketError(throwable, callback) })
        disposables.add(disposable)
    }

    private fun handleBasketError(throwable: Throwable, callback: ValidatedBasketCallback?) {
        // When the server sends back a revised validated basket, it goes to the callback. The
        // error is still shown in every case.
        if (ErrorUtils.isYoyoException(throwable)) {
            val error = (throwable as YoyoException).error
            val newValidatedBasket = error?.extra?.newValidatedBasket

            if (newValidatedBasket != null && callback != null) {
                callback.onBasketValidated(newValidatedBasket)
            }
        }
        view.displayError(throwable)
    }

    override fun selectCard(cards: List<PaymentCard>): PaymentCard {
        // A non-empty stored favourite wins. If no card matches it, the first card is used. Both
        // branches read cards[0] when there is no match, so the list must not be empty. The chosen
        // id is saved under a second key.
        return if (preferenceService.getString("card_favorited_id") != "") {
            favoritedCardId = preferenceService.getString("card_favorited_id")
            preferenceService.putString("card_favorited_payment_id", favoritedCardId)
            cards.find { it.id == favoritedCardId } ?: cards[0]
        } else {
            favoritedCardId = cards[0].id
            preferenceService.putString("card_favorited_payment_id", favoritedCardId)
            cards[0]
        }
    }

    override fun showMessage(newCardId: String) {
        // The id is stored before the cards load, so later payments use it even if the lookup
        // below fails.
        favoritedCardId = newCardId
        preferenceService.putString("card_favorited_payment_id", newCardId)

        // first{} throws when no card has the id. The empty error handler then drops that failure
        // without showing anything.
        val disposable = cardsInteractor.paymentCards
            .take(1)
            .safeAsyncIo(lifecycle)
            .subscribe({ cards ->
                view.showCard(cards.first { it.id == favoritedCardId })
            }, { })
        disposables.add(disposable)
    }

    override fun goBack() {
        // Logos load only when the experiment is on. Load errors are ignored, so the view simply
        // shows no logos.
        if (experimentService.isPbbaLogosEnabled()) {
            val disposable = pbbaLogoService.loadLogos()
                .safeAsyncIoSingle(lifecycle)
                .subscribe({ logos ->
                    view.showLogos(logos)
                }, { })
            disposables.add(disposable)
        }
    }
}
