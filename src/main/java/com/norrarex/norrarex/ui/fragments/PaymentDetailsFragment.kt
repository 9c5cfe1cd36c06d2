/*
 * Shows the user's linked payment cards in a list and sends taps either to a card detail screen
 * or, in selection mode, back to the hosting activity as an order-ahead choice. The arguments
 * built by newInstance are read in onCreate into selectCard, retailerId and orderAheadType, and
 * these decide what the link button tags its launches with and what a card tap does. The injected
 * presenter drives the screen: onResume asks it to load cards, it answers through showCards,
 * showEmptyCards, showError or showMessage, and onStop disposes it. The list uses
 * WalletCardAdapter with this fragment as its callback.
 */
package com.norrarex.norrarex.ui.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.cardmanagement.CardListContract
import com.norrarex.norrarex.listing.WalletCardAdapter
import com.norrarex.norrarex.orderahead.OrderAheadType
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.activities.OrderAheadListener
import com.norrarex.norrarex.utils.AnalyticsStringProvider
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PaymentDetailsFragment : PublishLifecycleFragment(), CardListContract.View2,
    PaymentCardView {

    companion object {
        /**
         * A null selectCard is stored as false through the == true test. The retailer and
         * order-ahead keys are left out when their values are null, so onCreate can treat a
         * missing key as null, and these keys must match the ones read there.
         */
        fun newInstance(
            selectCard: Boolean? = false,
            retailerId: Int? = null,
            orderAheadType: OrderAheadType? = null
        ): PaymentDetailsFragment {
            val fragment = PaymentDetailsFragment()
            val args = Bundle()
            args.putBoolean("SELECT_CARD_EXTRA", selectCard == true)
            if (retailerId != null) {
                args.putInt("retailer_id_extra", retailerId)
            }
            if(orderAheadType != null){
                args.putSerializable("ORDER_AHEAD_TYPE_EXTRA",orderAheadType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CardListContract.Presenter

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var analyticsString: AnalyticsStringProvider

    private var orderAheadListener: OrderAheadListener? = null
    private var selectCard: Boolean = false
    private var retailerId: Int? = null
    private var orderAheadType: OrderAheadType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so the presenter and string provider are set
        // before any later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            selectCard = args.getBoolean("SELECT_CARD_EXTRA")
            // When the key is absent, retailerId is null.
            retailerId = if (args.containsKey("retailer_id_extra")) args.getInt("retailer_id_extra") else null
            // A missing key makes getSerializable return null, and the cast to a nullable type
            // keeps orderAheadType null.
            orderAheadType = args.getSerializable("ORDER_AHEAD_TYPE_EXTRA") as OrderAheadType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // In selection mode the link button is hidden and the explanatory text is shown, and the
        // button's launches are tagged with the order-ahead source instead of the payment-methods
        // source.
        if (selectCard) {
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).goneView()
            requireView().findViewById<TextView>(R.id.payment_details_preoday).showView()
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setOnClickListener {
                launchLinkCard(closeAfterLink = false,source = analyticsString.paymentCardSourceOrderAhead)
            }
        } else {
            requireView().findViewById<TextView>(R.id.payment_details_preoday).goneView()
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setOnClickListener {
                launchLinkCard(closeAfterLink = false,source = analyticsString.paymentCardSourcePaymentMethods)
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.payment_details_rv)
        // With no fling listener and nested scrolling off, the list does not handle flings or
        // nested scrolls itself, which leaves scrolling to an enclosing scroll parent.
        recyclerView.onFlingListener = null
        recyclerView.isNestedScrollingEnabled = false
        // The adapter gets this fragment as its callback and the selectCard flag, so it must be
        // built after onCreate has read the arguments; showCards later casts it back to
        // WalletCardAdapter.
        recyclerView.adapter = WalletCardAdapter(this,selectCard)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(LastItemSkippingDivider(recyclerView, recyclerView.context, DividerItemDecoration.VERTICAL))
    }

    override fun showLoading() {
        (activity as? BaseActivity)?.progressBar?.show()
    }

    override fun hideLoading() {
        (activity as? BaseActivity)?.progressBar?.hide()
    }

    override fun onResume() {
        // Cards are reloaded on every resume, so the list is refreshed after the link-card or
        // card-detail activities close; onStop's dispose pairs with this call.
        super.onResume()
        presenter.loadCards()
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is null here when it does not implement OrderAheadListener, and card
        // taps in selection mode then do nothing.
        orderAheadListener = activity as? OrderAheadListener
    }

    override fun showCards(visibleCount: Int, cards: List<PaymentCard>) {
        requireView().findViewById<ConstraintLayout>(R.id.payment_details_empty_layout).goneView()
        requireView().findViewById<RecyclerView>(R.id.payment_details_rv).showView()
        (requireView().findViewById<RecyclerView>(R.id.payment_details_rv).adapter as WalletCardAdapter).setCards(visibleCount, cards)
        // visibleCount works as a cap on linking: with visibleCount 3 and 3 cards the button is
        // disabled and greyed, and with 2 cards it is enabled in the secondary colour.
        if (cards.size >= visibleCount) {
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).isEnabled = false
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setBackgroundColor(requireContext().getColorCompat(R.color.alligator_grey))
        } else {
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).isEnabled = true
            requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card).setBackgroundColor(requireContext().getColorCompat(R.color.alligator_secondary))
        }
    }

    override fun showEmptyCards() {
        requireView().findViewById<RecyclerView>(R.id.payment_details_rv).goneView()
        requireView().findViewById<ConstraintLayout>(R.id.payment_details_empty_layout).showView()
    }

    override fun showError(error: Throwable) = CardListContract.View2.ErrorDelegate.handleError(this, error)

    override fun showMessage(errorMessage: String) {
        // The Snackbar is anchored to the link button view, which it uses to find a parent to show
        // in.
        Snackbar.make(requireView().findViewById<AppCompatButton>(R.id.payment_details_link_card), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showPaymentCard(card: PaymentCard) {
        // The mutable properties are copied into locals so the null checks below can smart-cast
        // them.
        val retailerId = retailerId
        val orderAheadType = orderAheadType
        val orderAheadListener = orderAheadListener
        // Outside selection mode a tap opens the card detail modal. In selection mode the card id
        // goes to the listener only when retailer, type and listener are all non-null; otherwise
        // the tap is ignored.
        if(!selectCard){
            startActivity(ModalActivity.createCardDetailIntent(requireSafeContext(), card))
        }else {
            if (retailerId != null && orderAheadType != null && orderAheadListener != null) {
                orderAheadListener.onOrderAheadResult(card.id, retailerId, orderAheadType)
            }
        }
    }

    override fun showAddCard() {
        // This launch passes closeAfterLink true, while the button launches in onViewCreated pass
        // false.
        launchLinkCard(closeAfterLink = true, source = analyticsString.paymentCardSourceOrderAhead)
    }

    private fun launchLinkCard(closeAfterLink:Boolean, source:String) {
        startActivity(ModalActivity.createLinkCardIntent(requireSafeContext()).putExtra("link_card_close_extra",closeAfterLink).putExtra("link_card_source", source))
    }

    override fun showManageCards() {
        startActivity(ModalActivity.createPaymentDetailsIntent(requireSafeContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //ignore last divider
    class LastItemSkippingDivider(
        private val recyclerView: RecyclerView,
        context: Context,
        orientation: Int
    ) :
        DividerItemDecoration(context, orientation) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The last row gets empty offsets, so no divider space is reserved below it. For
            // example, with 4 items the row at position 3 gets an empty rect and rows 0 to 2 get
            // the default divider offset.
            val position = parent.getChildAdapterPosition(view)
            // hide the divider for the last child
            if (position == parent.adapter?.itemCount!! - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
