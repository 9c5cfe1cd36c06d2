/*
 * Defines the two sides of the card methods screen. The presenter loads cards, links a card or
 * Google Pay, and is told whether Google Pay is available. The view receives show and hide calls
 * for the cards, the empty and verification states, progress, and navigation back.
 */
package com.norrarex.norrarex.cardMethodsContainer

import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay
import com.norrarex.norrarex.mvp.ErrorView
import com.norrarex.norrarex.mvp.LoadingView

/**
 * Contract between CardContainerFragment and CardMethodsPresenter.
 */
interface CardContainerContract {

    interface CardMethodsView : ErrorView, LoadingView {
        fun showCards(cards: List<PaymentCard>)
        fun showEmptyState()
        fun hideProgress()
        fun showLinkCardFlow()
        fun showVerifyPhone()
        fun setVerifyPhoneAction()
        fun showIcon(position: Int)
        fun showEmptyView()
        fun showNoCards()
        fun showLinkIcon(icon: Int)
        /**
         * This title overload has no default, so every view must implement it, unlike the
         * Throwable overload below.
         */
        fun showError(title: String)
        fun showLinkMessage(message: String)
        fun showToast(label: String)
        fun navigateBack()
        fun hideEmptyState()
        fun showCardDetails(card: PaymentCard?)

        /**
         * Hands the error to ErrorView.ErrorDefaults.handleError with this view; overriding it
         * replaces that handling for one screen.
         */
        override fun showError(error: Throwable) {
            ErrorView.ErrorDefaults.handleError(this, error)
        }
    }

    interface CardContainerPresenter {
        fun loadCards()
        fun dispose()
        fun linkCard(card: PaymentCard)
        fun linkGooglePay(googlePay: BodyGooglePay)
        fun setGooglePayAvailable(googlePayAvailable: Boolean)
    }
}
