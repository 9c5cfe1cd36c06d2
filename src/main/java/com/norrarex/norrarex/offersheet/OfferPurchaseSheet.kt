/*
 * Runs a bottom-sheet checkout for either an in-app offer or a basket pre-payment, with an
 * injected PbbaPaymentPresenter doing the work and calling back into the view methods here. The
 * companion factory stores the offer or the basket (plus vouchers, request code and table number)
 * in the fragment arguments, and onViewCreated copies them into fields. onResume then starts the
 * matching presenter flow, which answers through showPurchaseState and later through showVoucher,
 * showPurchaseError, the popups or showSuccess. The pbbaSelected flag records whether the PBBA
 * option or a card is the current choice, and it steers both the analytics switch events and the
 * card list's selectable mode. The presenter is refreshed in onStart and disposed in onDestroy.
 */
package com.norrarex.norrarex.offersheet

import com.norrarex.norrarex.utils.ViewExtensionsKt.showView
import com.norrarex.norrarex.utils.ViewExtensionsKt.goneView
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.lib.app.payment.CardType
import com.norrarex.lib.io.model.yoyo.BasketPrePayment
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.lib.io.model.yoyo.PBBALogo
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.navigation.Navigator
import com.norrarex.norrarex.app.navigation.OrderEntryPoint
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity
import com.norrarex.norrarex.listing.CardSelectListener
import com.norrarex.norrarex.listing.PbbaLogoAdapter
import com.norrarex.norrarex.listing.WalletCardListAdapter
import com.norrarex.norrarex.services.ExperimentService
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.formatCurrency
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.getCardDrawable
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.verification.VerificationPhoneActivity
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.bottom_sheet_offers_purchase.view.*
import javax.inject.Inject

/**
 * Acts as the card adapter's CardSelectListener (see onCardSelected), as the
 * PaymentDismissListener (see onDismiss) and as the PbbaPaymentView the presenter drives.
 */
class OfferPurchaseSheet : BaseBottomSheet(), CardSelectListener, PaymentDismissListener, PbbaPaymentView {

    /**
     * All injected fields are lateinit and are set by AndroidSupportInjection in onCreate, so
     * nothing may touch them before that call.
     */
    @Inject
    lateinit var presenter: PbbaPaymentPresenter

    @Inject
    lateinit var experimentService: ExperimentService

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStrings2

    @Inject
    lateinit var appNavigation: Navigator

    /**
     * Created once with this sheet as its listener, so each opening of the card list reuses the
     * same adapter and just feeds it new cards.
     */
    private val cardListController = WalletCardListAdapter(this, true)

    /**
     * Set to true by showCardListWithOption and back to false by onCardSelected. It is read to
     * choose the analytics switch type and is handed to the adapter's setSelectable.
     */
    private var pbbaSelected = false
    /**
     * Only one of inAppPurchase and basketPrePayment is put into the arguments by the factory. If
     * both were present, onResume would test inAppPurchase first.
     */
    private var inAppPurchase: InAppPurchase? = null
    private var basketPrePayment: BasketPrePayment? = null
    private var voucherIds: ArrayList<Int>? = null
    /**
     * Stays -1 when the argument is absent. It is only used as the request code when the link-card
     * screen is started from showLinkCardState.
     */
    private var requestCode = -1
    /**
     * Built in onViewCreated. The click handlers that pass it to completePayment are installed
     * only after the view exists, so they always see it initialised.
     */
    private lateinit var returnUri: String
    private var tableNumber: String? = null
    /**
     * Remains null until the presenter calls showLogos, and the switchers receive it as is, null
     * included.
     */
    private var pbbaLogos: List<PBBALogo>? = null
    /**
     * Passed to payForBasket from the basket buy button and from onDismiss, and set to null in
     * onDestroy so the sheet no longer holds the caller.
     */
    private var orderPaymentListener: ValidatedBasketCallback? = null

    /**
     * Each create function and its matching get function must use the same Bundle key. A renamed
     * key would silently read back null or the default value.
     */
    companion object OfferSheetFactory {
        fun createForInAppPurchase(offer: InAppPurchase) : OfferPurchaseSheet {
            val offerPurchaseSheet = OfferPurchaseSheet()
            val args = Bundle()
            args.putParcelable("OFFER", offer)
            offerPurchaseSheet.arguments = args
            return offerPurchaseSheet
        }

        /**
         * A null voucher list or table number is stored as null, and requestCode falls back to -1
         * when the caller leaves it out.
         */
        fun createForBasket(basket: BasketPrePayment, voucherIdsApproved: ArrayList<Int>?, requestCode: Int = -1, tableNumber: String?) : OfferPurchaseSheet {
            val offerPurchaseSheet = OfferPurchaseSheet()
            val args = Bundle()
            args.putParcelable("BASKET", basket)
            args.putIntegerArrayList("EXTRA_LIST_VOUCHER_IDS_APPROVED", voucherIdsApproved)
            args.putInt("EXTRA_REQUEST_CODE", requestCode)
            args.putString("EXTRA_TABLE_NUMBER", tableNumber)
            offerPurchaseSheet.arguments = args
            return offerPurchaseSheet
        }

        /**
         * Returns null when the bundle is null or when it was built by createForBasket, since no
         * "OFFER" key exists then.
         */
        fun getInAppPurchaseFromArgs(args: Bundle?) : InAppPurchase? {
            return args?.getParcelable("OFFER")
        }

        fun getBasketFromArgs(args: Bundle?): BasketPrePayment? {
            return args?.getParcelable("BASKET")
        }

        fun getVoucherIdsFromArgs(args: Bundle?): ArrayList<Int>? {
            return args?.getIntegerArrayList("EXTRA_LIST_VOUCHER_IDS_APPROVED")
        }

        fun getRequestCodeFromArgs(args: Bundle?): Int {
            // Bundle.getInt returns 0, not null, when the key is absent, so -1 is passed as the
            // default for a missing key as well as for a null bundle.
            return args?.getInt("EXTRA_REQUEST_CODE", -1) ?: -1
        }

        fun getTableNumberFromArgs(args: Bundle?): String? {
            return args?.getString("EXTRA_TABLE_NUMBER")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the presenter and services are in place
        // before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog takes the style returned by getTheme. ShowListener runs each time it is shown
        // and forces the sheet to expand.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(ShowListener)
        return dialog
    }

    @StyleRes
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.bottom_sheet_offers_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().bottom_sheet_offer_cancel.setOnClickListener { dismiss() }

        // With no arguments every field keeps its default, and onResume then falls through to
        // showSuccess, which dismisses the sheet.
        arguments?.let {
            inAppPurchase = OfferSheetFactory.getInAppPurchaseFromArgs(it)
            basketPrePayment = OfferSheetFactory.getBasketFromArgs(it)
            voucherIds = OfferSheetFactory.getVoucherIdsFromArgs(it)
            requestCode = OfferSheetFactory.getRequestCodeFromArgs(it)
            tableNumber = OfferSheetFactory.getTableNumberFromArgs(it)
        }
        // The two resources are joined with nothing in between, so any separator has to be part of
        // one of the strings.
        returnUri = resources.getString(R.string.app_data_scheme) + resources.getString(R.string.pbba_uri_end)
        presenter.goBack()
    }

    /**
     * The list is kept in a field so that later switcher states can reuse it through
     * setIconListRight.
     */
    override fun showLogos(logos: List<PBBALogo>) {
        pbbaLogos = logos
        pbbaLogos?.let {
            setupPbbaLogos(it)
        }
    }

    /**
     * Fits the PBBA button to the number of logos, with margins and widths in raw pixels.
     * Examples: 3 logos keep the text with a 150 left margin and an unset end constraint (-1 is
     * UNSET); 6 logos also fix the text width at 200; 8 logos pin the icon to the parent start (0
     * is PARENT_ID) with margin 36, place the list after the icon and hide the text. With 0 or 1
     * logos the list is shown but the layout is left as is.
     */
    private fun setupPbbaLogos(logos: List<PBBALogo>) {
        val rvPbba = requireView().pbba_button_logos_rv

        rvPbba.layoutManager = LinearLayoutManager(rvPbba.context, LinearLayoutManager.HORIZONTAL, false)
        showView(rvPbba)
        rvPbba.adapter = PbbaLogoAdapter(logos)
        rvPbba.adapter?.notifyDataSetChanged()
        rvPbba.invalidate()

        if (logos.size in 2..4) {
            val text = requireView().pbba_button_text
            val layoutParams = text.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = 150
            layoutParams.endToEnd = -1
            text.layoutParams = layoutParams
        } else if (logos.size in 5..6) {
            val text = requireView().pbba_button_text
            text.width = 200
            val layoutParams = text.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = 150
            layoutParams.endToEnd = -1
            text.layoutParams = layoutParams
        } else if (logos.size > 6) {
            val icon = requireView().pbba_button_icon
            val layoutParamsIcon = icon.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsIcon.startToStart = 0
            layoutParamsIcon.endToStart = -1
            layoutParamsIcon.leftMargin = 36
            requireView().pbba_button_icon.layoutParams = layoutParamsIcon

            val rv = requireView().pbba_button_logos_rv
            val layoutParamsRv = rv.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsRv.startToEnd = requireView().pbba_button_icon.id
            layoutParamsRv.endToEnd = -1
            requireView().pbba_button_logos_rv.layoutParams = layoutParamsRv
            val text = requireView().pbba_button_text
            goneView(text)
        }
    }

    /**
     * Runs on every resume, so coming back from another activity restarts the presenter flow. The
     * local copies let the mutable fields smart-cast to non-null.
     */
    override fun onResume() {
        super.onResume()

        val inAppPurchase = inAppPurchase
        val basketPrePayment = basketPrePayment
        when {
            inAppPurchase != null -> presenter.purchaseOffer(inAppPurchase)
            basketPrePayment != null -> presenter.startBasketPayment(basketPrePayment)
            else -> showSuccess()
        }
    }

    /**
     * Idle and Completed are checked by equality against their INSTANCE singletons, and the other
     * states by type. Idle leads to the link-card screen and Completed to phone verification.
     */
    override fun showPurchaseState(purchaseState: PurchaseState) {
        when (purchaseState) {
            is OfferPurchase -> showOfferLoaded(purchaseState)
            is PbbaPurchase -> showVoucherOffer(purchaseState)
            Idle.INSTANCE -> showLinkCardState()
            Completed.INSTANCE -> showVerifyPhoneState()
            is PreOrderPurchase -> showBasketLoaded(purchaseState)
        }
    }

    /**
     * Must be called before the buy button is tapped for the listener to reach payForBasket. Card
     * picks made in onCardSelected pass null instead.
     */
    fun setOrderPaymentListener(orderPaymentListener: ValidatedBasketCallback) {
        this.orderPaymentListener = orderPaymentListener
    }

    /**
     * onViewCreated overwrites basketPrePayment from the arguments, so a value set here only holds
     * if it is set after the view has been created.
     */
    fun setBasketPrePayment(newPrePayment: BasketPrePayment) {
        basketPrePayment = newPrePayment
    }

    /**
     * The buy button is reused here. The sheet is dismissed first and then the verification
     * activity is started from this fragment.
     */
    private fun showVerifyPhoneState() {
        goneView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_pba_link_card)
        showView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_action_title.text = getString(R.string.offer_bottom_sheet_verify_phone_title)
        requireView().bottom_sheet_offer_action_description.text = getString(R.string.offer_bottom_sheet_verify_phone_description)

        requireView().bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_verifyphone)

        requireView().bottom_sheet_offer_buy.text = getString(R.string.offer_bottom_sheet_verify_phone_button)
        requireView().bottom_sheet_offer_buy.setOnClickListener {
            dismiss()
            startPhoneVerificationFlow()
        }
    }

    /**
     * If the PBBA experiment is on, tapping the switcher opens the PBBA option with no cards, a
     * maximum of 0 and no change link. The buy button starts the link-card screen from the host
     * activity, so the result reaches that activity under requestCode. The source tag is chosen as
     * ordering, then IAP, then empty.
     */
    private fun showLinkCardState() {
        goneView(requireView().bottom_sheet_offer_details_layout)
        showView(requireView().bottom_sheet_offer_action_layout)

        if(experimentService.isPbbaExperimentEnabled()) {
            showView(requireView().bottom_sheet_pba_link_card)
            showView(requireView().bottom_sheet_offer_pbba_switcher)
            requireView().bottom_sheet_offer_pbba_switcher.applyPbbaState()

            requireView().bottom_sheet_offer_pbba_switcher.setOnClickListener {
                showCardListWithOption(emptyList(), 0, false)
            }
        } else {
            goneView(requireView().bottom_sheet_pba_link_card)
            goneView(requireView().bottom_sheet_offer_pbba_switcher)
        }
        requireView().bottom_sheet_offer_action_title.text = getString(R.string.offer_bottom_sheet_link_card_title)
        requireView().bottom_sheet_offer_action_description.text = getString(R.string.offer_bottom_sheet_link_card_description)

        requireView().bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_linkcard)

        requireView().bottom_sheet_offer_buy.text = getString(R.string.offer_bottom_sheet_link_card_button)
        requireView().bottom_sheet_offer_buy.setOnClickListener {
            activity?.startActivityForResult(ModalActivity.createLinkCardIntent(safeContext, if (basketPrePayment != null) analyticsString.ordering else if (inAppPurchase != null) analyticsString.paymentCardSourceIap else "", true), requestCode)
            dismiss()
        }
    }

    /**
     * In this state the buy button finishes the payment right away with the offer id and
     * returnUri, the card switcher is hidden and the PBBA switcher is shown in its standard state.
     */
    private fun showVoucherOffer(voucherOffer: PbbaPurchase) {
        showView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)

        requireView().bottom_sheet_offer_buy.setOnClickListener {
            presenter.completePayment(voucherOffer.offer.id, returnUri)
        }
        // The price is formatted once and reused for both the description text and the cost label.
        val originalPriceStr = formatCurrency(voucherOffer.offer.currency, voucherOffer.offer.price)

        requireView().bottom_sheet_offer_name.text = resources.getString(R.string.offer_bottom_sheet_description, voucherOffer.offer.name, originalPriceStr)
        requireView().bottom_sheet_offer_cost.text = originalPriceStr
        showView(requireView().bottom_sheet_offer_earnings)
        requireView().bottom_sheet_offer_earnings.text = formatSavingMessage(
            R.string.offers_saving_you,
            R.string.offers_you_earn,
            voucherOffer.offer.currency,
            voucherOffer.offer.originalPrice,
            voucherOffer.offer.price,
            voucherOffer.offer.pointsToEarn
        )
        goneView(requireView().bottom_sheet_wallet_text)
        goneView(requireView().bottom_sheet_offer_divider)
        goneView(requireView().bottom_sheet_card_switcher_button)

        showView(requireView().bottom_sheet_offer_pbba_switcher)

        requireView().bottom_sheet_offer_pbba_switcher.applyStandardState()
        requireView().bottom_sheet_offer_pbba_switcher.setIconListRight(pbbaLogos)

        goneView(requireView().bottom_sheet_pba_link_card)
    }

    /**
     * Here the buy button only asks the presenter to check the payment status. The card shown is
     * whichever one presenter.selectCard returns, and the change action opens the full card list.
     */
    private fun showOfferLoaded(offerPurchase: OfferPurchase) {
        showView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)

        requireView().bottom_sheet_offer_buy.setOnClickListener {
            presenter.checkPaymentStatus(offerPurchase.offer.id)
        }
        val originalPriceStr = formatCurrency(offerPurchase.offer.currency, offerPurchase.offer.price)

        requireView().bottom_sheet_offer_name.text = resources.getString(R.string.offer_bottom_sheet_description, offerPurchase.offer.name, originalPriceStr)
        requireView().bottom_sheet_offer_cost.text = originalPriceStr
        showView(requireView().bottom_sheet_offer_earnings)
        requireView().bottom_sheet_offer_earnings.text = formatSavingMessage(
            R.string.offers_saving_you,
            R.string.offers_you_earn,
            offerPurchase.offer.currency,
            offerPurchase.offer.originalPrice,
            offerPurchase.offer.price,
            offerPurchase.offer.pointsToEarn
        )
        goneView(requireView().bottom_sheet_pba_link_card)

        goneView(requireView().bottom_sheet_wallet_text)
        goneView(requireView().bottom_sheet_offer_divider)
        goneView(requireView().bottom_sheet_offer_pbba_switcher)

        showView(requireView().bottom_sheet_card_switcher_button)

        requireView().bottom_sheet_card_switcher_button.applyCompactLayout()

        showCard(presenter.selectCard(offerPurchase.cards))

        requireView().bottom_sheet_card_switcher_button.setOnChangeClickListener {
            showCardListInternal(offerPurchase.cards, offerPurchase.maxCardNumber)
        }
    }

    /**
     * A null original price is passed, so the earnings line can only show the loyalty points, and
     * only when they are above 0. The buy button forwards the vouchers, table number and
     * orderPaymentListener.
     */
    private fun showBasketLoaded(preOrder: PreOrderPurchase) {
        showView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)

        requireView().bottom_sheet_offer_buy.text = resources.getString(R.string.pre_order_buy_now_text)
        requireView().bottom_sheet_offer_buy.setOnClickListener {
            presenter.payForBasket(preOrder.basket, voucherIds, tableNumber, orderPaymentListener)
        }
        val originalPriceStr = formatCurrency(preOrder.basket.currency, preOrder.basket.validatedBasket.total.gross)

        requireView().bottom_sheet_offer_earnings.text = formatSavingMessage(
            R.string.offers_saving_you,
            R.string.offers_you_earn,
            preOrder.basket.currency,
            null,
            preOrder.basket.validatedBasket.total.gross,
            preOrder.basket.validatedBasket.loyalty.points
        )
        goneView(requireView().bottom_sheet_offer_name)
        requireView().bottom_sheet_offer_cost.text = originalPriceStr
        showView(requireView().bottom_sheet_offer_earnings)
        goneView(requireView().bottom_sheet_pba_link_card)

        goneView(requireView().bottom_sheet_wallet_text)
        goneView(requireView().bottom_sheet_offer_divider)
        goneView(requireView().bottom_sheet_offer_pbba_switcher)

        showView(requireView().bottom_sheet_card_switcher_button)

        requireView().bottom_sheet_card_switcher_button.applyCompactLayout()

        showCard(presenter.selectCard(preOrder.cards))

        requireView().bottom_sheet_card_switcher_button.setOnChangeClickListener {
            showCardListInternal(preOrder.cards, preOrder.maxCardNumber)
        }
    }

    private fun startPhoneVerificationFlow() {
        val intent = Intent(context, VerificationPhoneActivity::class.java)
        startActivity(intent)
    }

    /**
     * Example: originalPrice 10.0, price 7.5 and points 20 give a saving of 2.5, so the result is
     * the save text with the formatted 2.5, then offers_add, then the earn text with "20". The
     * second and third branches use fixed resources instead of the parameters. No check stops the
     * saving from being 0 or negative, and a null original price with 0 points returns "".
     */
    private fun formatSavingMessage(
        @StringRes saveStringRes: Int,
        @StringRes earnStringRes: Int,
        currency: String?,
        originalPrice: Double?,
        price: Double,
        points: Int
    ): String {
        return when {
            originalPrice != null && points > 0 -> {
                val saving = originalPrice - price
                getString(saveStringRes, formatCurrency(currency, saving)) +
                        getString(R.string.offers_add) +
                        getString(earnStringRes, points.toString())
            }
            originalPrice != null && points <= 0 -> {
                val saving = originalPrice - price
                getString(R.string.offers_saving_you, formatCurrency(currency, saving))
            }
            originalPrice == null && points > 0 -> getString(R.string.offers_you_earn, points.toString())
            else -> ""
        }
    }

    /**
     * Final success state. Its button dismisses the sheet, sets RESULT_OK with the voucher id
     * under "voucherId" on the host activity and then finishes that activity.
     */
    override fun showVoucher(voucher: Voucher) {
        goneView(requireView().bottom_sheet_offer_pbba_switcher)
        goneView(requireView().bottom_sheet_pbba_option)
        goneView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_card_layout)
        showView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_action_title.text = getString(R.string.offer_bottom_sheet_purchased_title)
        requireView().bottom_sheet_offer_action_description.text = getString(R.string.offer_bottom_sheet_purchased_description)

        requireView().bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_purchased)

        requireView().bottom_sheet_offer_buy.text = getString(R.string.offer_bottom_sheet_purchased_button)
        requireView().bottom_sheet_offer_buy.setOnClickListener {
            dismiss()
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("voucherId", voucher.id))
            activity?.finish()
        }
    }

    /**
     * Does nothing when the fragment is detached from an activity.
     */
    override fun notifyPbbaMerchant() {
        activity?.let {
            com.jalveza.library.merchant.util.c.b(it)
        }
    }

    /**
     * The buy label is made transparent instead of removed, so the button keeps its size under the
     * spinner. Cancel is disabled until hideLoading runs.
     */
    override fun showLoading() {
        requireView().bottom_sheet_offer_cancel.isEnabled = false
        requireView().bottom_sheet_offer_buy.setTextColor(requireContext().getColorCompat(android.R.color.transparent))
        showView(requireView().bottom_sheet_offer_loading)
    }

    /**
     * Restores the label colour to a fixed white, not to whatever colour it had before.
     */
    override fun hideLoading() {
        requireView().bottom_sheet_offer_cancel.isEnabled = true
        requireView().bottom_sheet_offer_buy.setTextColor(requireContext().getColorCompat(android.R.color.white))
        goneView(requireView().bottom_sheet_offer_loading)
    }

    /**
     * Error handling is passed to the shared ErrorDefaults. displayError, by contrast, goes
     * through the Navigator.
     */
    override fun showError(error: Throwable) {
        PbbaPaymentView.ErrorDefaults.handleError(this, error)
    }

    override fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /**
     * Hides the buy layout together with the details, so only the error text and image remain in
     * the sheet.
     */
    override fun showPurchaseError(errorMessage: String) {
        goneView(requireView().bottom_sheet_offer_pbba_switcher)
        goneView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_offer_buy_layout)
        showView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_action_title.text = getString(R.string.offer_bottom_sheet_error_title)
        requireView().bottom_sheet_offer_action_description.text = getString(R.string.offer_bottom_sheet_error_description)

        requireView().bottom_sheet_offer_iv.setImageResource(R.drawable.ic_bottomsheet_error)
    }

    /**
     * Shows the card list in place of the details and sets the adapter's selectable mode from
     * pbbaSelected. The PBBA row appears only for in-app purchases with the experiment on, and its
     * tick follows pbbaSelected. The footer depends on the card count: 2 cards with a maximum of 3
     * show "add card", while 3 of 3 show "manage cards".
     */
    private fun showCardListInternal(cards: List<PaymentCard>, maxCardNumber: Int) {
        val rvCard = requireView().bottom_sheet_card_cards_rv
        cardListController.setupRecyclerView(rvCard)
        showView(requireView().bottom_sheet_card_layout)
        goneView(requireView().bottom_sheet_offer_pbba_switcher)
        goneView(requireView().bottom_sheet_offer_details_layout)
        cardListController.setSelectable(pbbaSelected)
        cardListController.setCards(cards)
        if (experimentService.isPbbaExperimentEnabled() && inAppPurchase != null) {
            showView(requireView().bottom_sheet_pbba_option)
            requireView().bottom_sheet_pbba_option.setOnClickListener {
                showCardListWithOption(cards, maxCardNumber)
            }
            requireView().bottom_sheet_pbba_option_button.setOnClickListener {
                showCardListWithOption(cards, maxCardNumber)
            }
            if (pbbaSelected) {
                showView(requireView().bottom_sheet_pbba_option_tick)
            } else {
                goneView(requireView().bottom_sheet_pbba_option_tick)
            }
        } else {
            goneView(requireView().bottom_sheet_pbba_option)
        }

        // Back just swaps the layouts again. The current buy listener and the pbbaSelected value
        // are left unchanged.
        requireView().bottom_sheet_back_iv.setOnClickListener {
            goneView(requireView().bottom_sheet_card_layout)
            showView(requireView().bottom_sheet_offer_details_layout)
        }
        when {
            cards.size < maxCardNumber -> {
                requireView().bottom_sheet_add_card_text.text = resources.getString(R.string.wallet_bottom_sheet_add_card)
                requireView().bottom_sheet_add_card_layout.setOnClickListener {
                    // This is a plain startActivity, unlike showLinkCardState, so no result comes
                    // back to the host activity.
                    startActivity(
                        ModalActivity.createLinkCardIntent(
                            safeContext,
                            when {
                                basketPrePayment != null -> analyticsString.ordering
                                inAppPurchase != null -> analyticsString.paymentCardSourceIap
                                else -> ""
                            }
                        )
                    )
                    dismiss()
                }
            }
            else -> {
                requireView().bottom_sheet_add_card_text.text = resources.getString(R.string.payment_manage_cards)
                requireView().bottom_sheet_add_card_layout.setOnClickListener {
                    startActivity(Intent(safeContext, CardsContainerActivity::class.java))
                    dismiss()
                }
            }
        }
    }

    /**
     * Switches the sheet to the PBBA option. Offer text and the completePayment listener are
     * filled in only for an in-app purchase, so for a basket the earlier buy listener stays in
     * place. With showChange false (the link-card state) the switcher has no change action.
     */
    private fun showCardListWithOption(
        cards: List<PaymentCard>,
        maxCardNumber: Int,
        showChange: Boolean = true
    ) {
        showView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_offer_action_layout)

        requireView().bottom_sheet_offer_title.text = getString(R.string.offer_bottom_sheet_title)

        inAppPurchase?.let { purchase ->
            val originalPriceStr = formatCurrency(purchase.currency, purchase.price)
            requireView().bottom_sheet_offer_name.text = resources.getString(R.string.offer_bottom_sheet_description, purchase.name, originalPriceStr)
            requireView().bottom_sheet_offer_cost.text = originalPriceStr

            showView(requireView().bottom_sheet_offer_earnings)
            requireView().bottom_sheet_offer_earnings.text = formatSavingMessage(
                R.string.offers_saving_you,
                R.string.offers_you_earn,
                purchase.currency,
                purchase.originalPrice,
                purchase.price,
                purchase.pointsToEarn
            )

            requireView().bottom_sheet_offer_buy.setOnClickListener {
                presenter.completePayment(purchase.id, returnUri)
            }
        }
        goneView(requireView().bottom_sheet_pba_link_card)
        goneView(requireView().bottom_sheet_card_layout)
        requireView().bottom_sheet_offer_buy.text = resources.getString(R.string.pre_buy_detail_now_button_text)
        showView(requireView().bottom_sheet_offer_details_layout)
        goneView(requireView().bottom_sheet_card_switcher_button)
        showView(requireView().bottom_sheet_offer_pbba_switcher)

        if (showChange) {
            with(requireView().bottom_sheet_offer_pbba_switcher) {
                applyChangeState()
                setIconListRight(pbbaLogos)

                setOnChangeClickListener {
                    showCardListInternal(cards, maxCardNumber)
                }
            }
        } else {
            requireView().bottom_sheet_offer_pbba_switcher.applyStandardState()
        }
        // The cardToPbba event is sent only when switching away from a card, so choosing PBBA
        // again does not send it a second time.
        if (!pbbaSelected) {
            analytics.trackSwitchType(analyticsString.cardToPbba)
        }
        pbbaSelected = true
    }

    override fun onStart() {
        super.onStart()

        // Runs before onResume each time the sheet becomes visible.
        presenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        orderPaymentListener = null
        // The presenter is released only here, when the fragment is destroyed, not when its view
        // goes away.
        presenter.dispose()
    }

    /**
     * Rebinds the buy button for the chosen card. It checks the status for an offer or pays for a
     * basket, passing null for the listener on the basket path.
     */
    override fun onCardSelected(cardId: String) {
        requireView().bottom_sheet_offer_buy.setOnClickListener {
            inAppPurchase?.let {
                presenter.checkPaymentStatus(it.id)
            }
            basketPrePayment?.let {
                presenter.payForBasket(it, voucherIds, tableNumber, null)
            }
        }

        goneView(requireView().bottom_sheet_card_layout)
        showView(requireView().bottom_sheet_offer_details_layout)
        // Evaluated before pbbaSelected is reset, so a PBBA-to-card switch is reported as
        // pbbaToCard and not as cardToCard.
        analytics.trackSwitchType(
            if (pbbaSelected) analyticsString.pbbaToCard else analyticsString.cardToCard
        )
        presenter.showMessage(cardId)
        pbbaSelected = false
    }

    /**
     * Swaps the PBBA switcher for the card switcher. A null card type is looked up as an empty
     * name, and a null or empty nickname falls back to a label formatted with last4.
     */
    override fun showCard(card: PaymentCard) {
        goneView(requireView().bottom_sheet_offer_pbba_switcher)
        showView(requireView().bottom_sheet_card_switcher_button)
        requireView().bottom_sheet_card_switcher_button.setIconLeft(getCardDrawable(CardType.findByName(card.type.orEmpty())))
        if (card.nickname.isNullOrEmpty()) {
            requireView().bottom_sheet_card_switcher_button.setLabel(
                resources.getString(
                    R.string.obfuscated_card_number_text,
                    card.last4
                )
            )
        } else {
            requireView().bottom_sheet_card_switcher_button.setLabel(
                card.nickname!!
            )
        }
    }

    override fun showDeclinedDialog() {
        showPopupMessage(R.string.pbba_popup_declined_dialog_description)
    }

    private fun showExpiredPopup() {
        showPopupMessage(R.string.pbba_popup_expired_dialog_description)
    }

    /**
     * The popup is built on the host activity, so it stays visible after showSuccess dismisses the
     * sheet.
     */
    override fun close() {
        showPopupMessage(R.string.pbba_popup_undetermined_dialog_description)
        showSuccess()
    }

    /**
     * Does nothing when the fragment is detached. The OK button has no listener, so tapping it
     * only closes the alert.
     */
    private fun showPopupMessage(messageRes: Int) {
        activity?.let {
            val resetBuilder = AlertDialog.Builder(it)
            with(resetBuilder) {
                setTitle(R.string.pbba_popup_dialog_title)
                setMessage(messageRes)
                setPositiveButton(android.R.string.ok, null)
                create()
                show()
            }
        }
    }

    /**
     * Of the listener's overrides, a does nothing, b completes the payment (in-app purchases
     * only), c runs close and d shows the expired popup. The timeout is turned from seconds into
     * milliseconds as a Long, so 30 becomes 30000.
     */
    override fun showPaymentResult(dataPbbaPayment: DataPbbaPayment) {
        val listener = object : com.jalveza.library.merchant.ui.a_2 {
            override fun a() {}
            override fun b() {
                inAppPurchase?.let {
                    presenter.completePayment(it.id, returnUri)
                }
            }

            override fun c() {
                close()
            }

            override fun d() {
                showExpiredPopup()
            }
        }

        activity?.let {
            com.jalveza.library.merchant.util.c.a(
                it,
                dataPbbaPayment.aptrId,
                dataPbbaPayment.brn,
                listener,
                dataPbbaPayment.confirmationTimeoutSeconds * 1000L
            )
        }
    }

    override fun displayError(error: Throwable) {
        appNavigation.showError(childFragmentManager, this, error)
    }

    override fun showSuccess() {
        dismiss()
    }

    override fun showRedirect(orderId: String) {
        appNavigation.navigateWithSource(orderId, OrderEntryPoint.COMPLETED_ORDER)
    }

    /**
     * Starts the basket payment again with the current listener. For an in-app purchase it does
     * nothing.
     */
    override fun onDismiss() {
        basketPrePayment?.let {
            presenter.payForBasket(it, voucherIds, tableNumber, orderPaymentListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A stateless singleton shared by every dialog this sheet creates. It throws if given any
     * dialog other than BottomSheetDialog or if the design_bottom_sheet view is missing, and it
     * forces the expanded state so the content is not held at the peek height.
     */
    private object ShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            di as BottomSheetDialog
            val bottomSheet: View = di.findViewById<View>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet as FrameLayout).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
