/*
 * Bottom sheet for picking the preferred payment method from saved cards and, depending on config
 * and experiment, a loyalty option. The presenter delivers cards and loading state through the
 * view contract. A pick stores the method (and card id) in the key-value store, dismisses the
 * sheet and navigates through WalletContainerNavigator. Cards load in onViewCreated, and load
 * again in onStart only after onStop has disposed the presenter. The cardsReleased flag tracks
 * that.
 */
package com.norrarex.wallet.container

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.wallet.R
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.listing.CardSelectListener
import com.norrarex.norrarex.listing.WalletCardListAdapter
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.services.KeyValueStore
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.app.navigation.Navigator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The view-contract methods are called by the presenter, and onCardSelected is called by the card
 * adapter.
 */
class WalletBottomSheetFragment : BaseBottomSheet(), WalletFragmentContract.WalletFragmentView, CardSelectListener {

    @Inject
    lateinit var presenter: WalletFragmentContract.WalletFragmentPresenter

    @Inject
    lateinit var appConfigService: AppConfigService2

    @Inject
    lateinit var sharedPreferenceService: KeyValueStore

    @Inject
    lateinit var walletContainerNavigator: WalletContainerNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var appStateHolder: Navigator

    /**
     * The adapter is created with the fragment itself as the card listener and is attached to the
     * RecyclerView in onViewCreated.
     */
    private var cardsAdapter = WalletCardListAdapter(this, false)

    /**
     * True from onStop until the next onStart or onViewCreated, so the first onStart after
     * onViewCreated does not request cards a second time.
     */
    private var cardsReleased = false

    override fun getTheme(): Int {
        return R.style.BottomSheetUserFeedbackDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Uses the shared listener so the sheet appears fully expanded.
        dialog.setOnShowListener(BottomSheetShowListener.instance)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wallet_bottom_sheet, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Cards are reloaded only when a previous onStop released them.
        if (cardsReleased) {
            cardsReleased = false
            presenter.loadCards()
        }
    }

    override fun onStop() {
        super.onStop()
        // Presenter work is released whenever the sheet stops, and cards are requested again when
        // the sheet starts again or a new view is created.
        presenter.dispose()
        cardsReleased = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardsAdapter.setupRecyclerView(requireView().findViewById<RecyclerView>(R.id.wallet_bottom_sheet_cards_rv))

        // Clearing the flag here means the onStart that follows view creation skips a duplicate
        // load.
        cardsReleased = false
        presenter.loadCards()

        // The loyalty row is hidden only when config does not report loyalty as hidden and the
        // user is not in the loyalty variant; in every other case it is shown. The experiment
        // event is false for enabled loyalty outside the variant and true for enabled loyalty
        // inside it. For example, hidden=true with variant=false shows the row without tracking.
        if (!appConfigService.isLoyaltyHidden() && !experimentService.isLoyaltyVariant()) {
            if (appConfigService.isLoyaltyEnabled() && !experimentService.isLoyaltyVariant()) analytics.trackLoyaltyExperiment(false)
            requireView().findViewById<ConstraintLayout>(R.id.wallet_bottom_sheet_loyalty_layout).goneView()
        } else {
            if (appConfigService.isLoyaltyEnabled() && experimentService.isLoyaltyVariant()) analytics.trackLoyaltyExperiment(true)
            setupLoyaltyOption()
        }

    }

    override fun showPaymentCards(cards: List<PaymentCard>) {
        cardsAdapter.setCards(cards)
    }

    /**
     * While loading, the row reads as manage-cards and opens CardsContainerActivity.
     */
    override fun showLoading() {
        requireView().findViewById<TextView>(R.id.wallet_bottom_sheet_add_card_text).text = resources.getString(R.string.payment_manage_cards)
        requireView().findViewById<ConstraintLayout>(R.id.wallet_bottom_sheet_add_card_layout).apply {
            showView()
            setOnClickListener {
                val intent = Intent(safeContext, CardsContainerActivity::class.java)
                startActivity(intent)
            }
        }
    }


    /**
     * Once loading ends, the same row reads as add-card and a tap asks the presenter to refresh
     * the cards.
     */
    override fun hideLoading() {
        requireView().findViewById<TextView>(R.id.wallet_bottom_sheet_add_card_text).text = resources.getString(R.string.wallet_bottom_sheet_add_card)
        requireView().findViewById<ConstraintLayout>(R.id.wallet_bottom_sheet_add_card_layout).apply {
            showView()
            setOnClickListener {
                presenter.refreshCards()
            }
        }
    }

    /**
     * Switching from any method other than pay records a loyalty-to-payment event. Within pay,
     * only picking a different card records payment-to-payment, and reselecting the same card
     * records nothing.
     */
    override fun onCardSelected(cardId: String) {
        if(sharedPreferenceService.getString("favorite_payment_method") != "payment_method_pay") {
            analytics.trackPaymentMethodSwitch(analyticsString.loyaltyToPayment)
        } else {
            if (sharedPreferenceService.getString("card_favorited_id") != cardId) analytics.trackPaymentMethodSwitch(analyticsString.paymentToPayment)
        }
        // The writes come after the comparisons above, which must still see the previous stored
        // values.
        sharedPreferenceService.putString("card_favorited_id", cardId)
        sharedPreferenceService.putString("favorite_payment_method", "payment_method_pay")
        dismiss()
        walletContainerNavigator.showNorraRex()
    }

    private fun setupLoyaltyOption() {
        requireView().findViewById<ConstraintLayout>(R.id.wallet_bottom_sheet_loyalty_layout).apply {
            showView()
            // The tick is shown only when loyalty is the stored method.
            if (sharedPreferenceService.getString("favorite_payment_method") == "payment_method_loyalty") requireView().findViewById<ImageView>(
                R.id.wallet_bottom_sheet_loyalty_tick
            ).showView()
            else requireView().findViewById<ImageView>(R.id.wallet_bottom_sheet_loyalty_tick).goneView()
            setOnClickListener {
                // A switch is tracked only when coming from pay; an unset or already-loyalty
                // method records nothing.
                if (sharedPreferenceService.getString("favorite_payment_method") == "payment_method_pay") analytics.trackPaymentMethodSwitch(
                    analyticsString.paymentToLoyalty
                )
                sharedPreferenceService.putString("favorite_payment_method", "payment_method_loyalty")
                dismiss()
                walletContainerNavigator.showLoyaltyWallet()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }


}
