/*
 * Shows a retailer's in-app purchases as a horizontal, snapping carousel row with a view-all
 * button. The holder passes itself as the PurchaseListView to a TicketPresenter, which getBinder
 * returns as the row's binder. bindTickets refills the adapter, bindViewAllButton arms and shows
 * the button, and hideViewAllButton removes it. Unlike the other two rows, the presenter gets no
 * events source; the holder keeps it as a property because a method body, not just the
 * constructor, uses it.
 */
package com.norrarex.norrarex.retailer.viewholders

import com.norrarex.norrarex.utils.ViewExtensionsKt.showView
import com.norrarex.norrarex.utils.ViewExtensionsKt.goneView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.DataHolderListener
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.actions.AnalyticsEvent
import com.norrarex.norrarex.presenters.TicketPresenter
import com.norrarex.norrarex.u.c.contracts.PurchaseListContract
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.adapters.PurchaseAdapter
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import kotlinx.android.synthetic.main.view_ticket_alligator.view.*

class TicketViewHolder(
    parent: ViewGroup,
    val eventsInterface: ViewEventsSource
) : ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_ticket_alligator, parent, eventsInterface),
    PurchaseListContract.PurchaseListView {

    private val ticketsAdapter: PurchaseAdapter = PurchaseAdapter(eventsInterface)

    init {
        itemView.retailer_tickets_rv.apply {
            // Cleared before the snap helper is attached, because attachToRecyclerView throws
            // IllegalStateException when a fling listener is already present.
            onFlingListener = null
            isNestedScrollingEnabled = false
            adapter = ticketsAdapter
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)
            layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

    }

    // Built after the init block, so the carousel is already wired when TicketPresenter receives
    // this view.
    val presenter: DataHolderListener = TicketPresenter(this)

    override fun getBinder(): Bindable = presenter

    override fun bindTickets(subList: List<InAppPurchase>) {
        ticketsAdapter.setPurchases(subList)
    }

    // Each call replaces the click listener, adds the chevron again and makes the button visible,
    // so the gone state set by hideViewAllButton lasts only until the next call here.
    override fun bindViewAllButton(inAppPurchases: List<InAppPurchase>, position: Int) {
        itemView.view_all_tickets_button.apply {
            setDrawableRightVector(R.drawable.ic_chevron_retailer_space)
            setOnClickListener {
                // The position is captured from this bind, so the emitted event's onDelete reports
                // that row. It is pushed before the modal starts. Request code 20001 matches the
                // rewards button.
                eventsInterface.events().onNext(AnalyticsEvent { it.onDelete(position) })
                (itemView.context as BaseActivity).startActivityForResult(
                    ModalActivity.createRetailerOffersIntent(
                        it.context,
                        ArrayList<InAppPurchase>(),
                        true
                    ),
                    20001
                )
            }
            showView(this)
        }
    }

    override fun hideViewAllButton() {
        itemView.view_all_tickets_button.apply { goneView(this) }
    }
}
