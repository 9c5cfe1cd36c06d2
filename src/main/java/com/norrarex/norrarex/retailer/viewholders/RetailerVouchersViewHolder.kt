/*
 * Shows a retailer's vouchers as a horizontal, snapping card list with a "view all" button, driven
 * by a VouchersPresenter through the VouchersView callbacks. The RecyclerView is set up once in
 * init, before the presenter is created. The presenter then pushes vouchers and the loading or
 * empty state into the view. The showAll flag only reaches the card adapter.
 */
package com.norrarex.norrarex.retailer.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.DataHolderListener
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.adapters.CardListAdapter
import com.norrarex.norrarex.ui.adapters.EmptyItem
import com.norrarex.norrarex.ui.adapters.VoucherItem
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import com.norrarex.norrarex.viewholder.Bindable
import kotlinx.android.synthetic.main.view_voucher_alligator.view.*

class RetailerVouchersViewHolder(parent: ViewGroup,
                                 eventsInterface: ViewEventsSource,
                                 private val showAll: Boolean) :
        ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_voucher_alligator, parent, eventsInterface),
        VouchersContract.VouchersView {

    private val adapter = CardListAdapter(eventsInterface, showAll)

    init {
        itemView.retailer_vouchers_rv.apply {
            adapter = this@RetailerVouchersViewHolder.adapter
            // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener, so any existing one is cleared first.
            onFlingListener = null
            LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, this horizontal list does not dispatch its scrolls to an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    val presenter: DataHolderListener = VouchersPresenter(this, eventsInterface)

    override fun getBinder(): Bindable = presenter

    val vPresenter
        get() = presenter as VouchersPresenter

    // An empty list becomes a single EmptyItem, so the cards show a placeholder rather than
    // nothing. Otherwise each voucher becomes a VoucherItem carrying the same selected flag.
    override fun showVouchers(vouchers: List<Voucher>, retailerId: Int, selected: Boolean) {
        adapter.setItems(if (vouchers.isEmpty()) {
            listOf(EmptyItem.INSTANCE)
        } else {
            vouchers.map { voucher -> VoucherItem(voucher, selected) }
        })

        itemView.view_all_vouchers_button.apply {
            setDrawableRightVector(R.drawable.ic_chevron_retailer_space)
            setOnClickListener {
                // Each click notifies the presenter, then opens the modal voucher list for the
                // retailerId captured from this call. The cast requires the holder's context to be
                // a BaseActivity, and the result returns to that activity under request code
                // 20001.
                vPresenter.requestRetailerVouchers()

                (itemView.context as BaseActivity).startActivityForResult(
                        ModalActivity.createRetailerVouchersIntent(itemView.context, retailerId),
                        20001)
            }
        }
    }

    // Here the button shows while loading and hides on empty, the reverse of the offers holder.
    override fun showLoading() {
        itemView.view_all_vouchers_button.showView()
    }

    override fun showEmpty() {
        itemView.view_all_vouchers_button.goneView()
    }
}
