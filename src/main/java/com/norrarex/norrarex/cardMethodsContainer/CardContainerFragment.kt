/*
 * Acts as the view for a card presenter: it lists payment cards in a vertical RecyclerView, sends
 * the user's actions to the presenter or to other screens, and fills in the empty-state view with
 * the icon, title, message and button label the presenter supplies. Injected fields are assigned
 * in onCreate. The presenter reloads cards on every onStart and is disposed on every onStop, so
 * each return to the foreground loads again. handleGooglePayResult is public but not part of the
 * view contract; it turns a Google Pay result intent into a token for the presenter, or into a
 * snackbar error.
 */
package com.norrarex.norrarex.cardMethodsContainer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentData
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.helpers.PassCodeManager
import com.norrarex.norrarex.services.GooglePayClient
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.hideView
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.isAppInstalled
import com.norrarex.norrarex.verification.VerificationPhoneActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cards_container.*

class CardContainerFragment : PublishLifecycleFragment(), CardActionListener, CardContainerContract.CardMethodsView {

    @Inject
    lateinit var presenter: CardContainerContract.CardContainerPresenter

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    @Inject
    lateinit var appNavigation: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter, analyticsString and appNavigation
        // are assigned before any later callback reads them; reading a lateinit field earlier
        // throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cards_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupLinkCardButton()
    }

    private fun setupRecyclerView() {
        cards_loyalty_container_rv.apply {
            // Clearing the fling listener and turning off nested scrolling leaves flings to the
            // default scroll handling and keeps the list from taking part in a parent's nested
            // scrolling.
            onFlingListener = null
            isNestedScrollingEnabled = false
            // The adapter is created only here, and showCards and showIcon cast it back to
            // CardsAdapter; setting any other adapter would make those casts throw.
            adapter = CardsAdapter(this@CardContainerFragment)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupLinkCardButton() {
        cards_link_card_button.setOnClickListener {
            // Google Pay counts as available when its app is installed
            presenter.setGooglePayAvailable(context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with dispose in onStop: what is started here is released when the fragment stops,
        // and the next onStart loads the cards again.
        presenter.loadCards()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun showCards(cards: List<PaymentCard>) {
        cards_loyalty_container_rv.apply {
            val cardsAdapter = adapter as CardsAdapter
            // The list may have been set gone by showEmptyState, so it is made visible again after
            // the new cards are set.
            cardsAdapter.setCards(cards)
            showView()
        }
    }

    override fun showEmptyState() {
        cards_loyalty_container_rv.goneView()
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun onCardNicknameChanged(card: PaymentCard, title: String) {
        ModalActivity.startCardDetailActivity(requireSafeContext(), card, title)
    }

    override fun onCardSelected(card: PaymentCard) {
        // A tapped card is passed to the presenter to link; the fragment does nothing else with
        // it.
        presenter.linkCard(card)
    }

    override fun hideProgress() {
        // hideProgress shows the link button and showLinkCardFlow removes it from layout, so the
        // presenter's call order decides whether the button is visible.
        cards_link_card_button.showView()
    }

    override fun showLinkCardFlow() {
        cards_link_card_button.goneView()
    }

    override fun showVerifyPhone() {
        // showVerifyPhone and setVerifyPhoneAction replace the same action-button listener, so
        // whichever was called last decides what a tap does.
        wallet_cards_loyalty_empty.setActionButtonClickListener {
            presenter.setGooglePayAvailable(context?.isAppInstalled("com.google.android.apps.walletnfcrel") ?: false)
        }
    }

    override fun showError(error: Throwable) {
        // The qualified super selects the default body declared in CardMethodsView.
        super<CardContainerContract.CardMethodsView>.showError(error)
    }

    override fun setVerifyPhoneAction() {
        wallet_cards_loyalty_empty.setActionButtonClickListener {
            VerificationPhoneActivity.start(requireSafeContext())
        }
    }

    override fun showIcon(position: Int) {
        cards_loyalty_container_rv.apply {
            val cardsAdapter = adapter as CardsAdapter
            cardsAdapter.setSelectedPosition(position)
        }
    }

    override fun showEmptyView() {
        wallet_cards_loyalty_empty.apply {
            showView()
        }
    }

    override fun showNoCards() {
        wallet_cards_loyalty_empty.hideView()
    }

    override fun showLinkIcon(icon: Int) {
        // These four setters each configure one part of the shared empty-state view: image, title,
        // message and action-button label.
        wallet_cards_loyalty_empty.setImage(icon)
    }

    override fun showError(title: String) {
        wallet_cards_loyalty_empty.setTitle(title)
    }

    override fun showLinkMessage(message: String) {
        wallet_cards_loyalty_empty.setMessage(message)
    }

    override fun showToast(label: String) {
        wallet_cards_loyalty_empty.setActionButtonLabel(label)
    }

    override fun navigateBack() {
        ModalActivity.startLinkCardActivity(requireSafeContext() , analyticsString.paymentCardSourceWallet)
    }

    override fun hideEmptyState() {
        // The sheet is added as a child fragment under a fixed tag, which lets the child fragment
        // manager find it later.
        val paymentMethodBottomSheet = PaymentMethodSheet(false)
        paymentMethodBottomSheet.show(childFragmentManager, "PaymentMethodBottomSheet")
    }

    fun handleGooglePayResult(data: Intent?) {
        // A null intent does nothing: the presenter is not called and no error is shown.
        if (data != null) {
            val paymentData = PaymentData.getFromIntent(data)
            // A new GooglePayClient is built for each result; a null token means parsing failed,
            // and the user sees the error snackbar.
            val token = GooglePayClient(activity).parsePaymentData(paymentData)

            if (token != null)
                presenter.linkGooglePay(token)
            else
                showGooglePayError()

        }
    }

    fun showGooglePayError() {
        val errorMessage = getString(R.string.card_link_error_google_pay)
        showMessage(errorMessage)
    }

    override fun showCardDetails(card: PaymentCard?) {
        // The card may be null here. Whether a passcode exists is read fresh on each call and
        // passed between the fixed false flags.
        appNavigation.navigateToPaymentCard(card, false, PassCodeManager(requireSafeContext()).hasPassCode(), false)
    }

    override fun showMessage(errorMessage: String) {
        // The snackbar is anchored to the card list, so it shows even when the list is gone.
        cards_loyalty_container_rv.showSnackbar(errorMessage)
    }
}
