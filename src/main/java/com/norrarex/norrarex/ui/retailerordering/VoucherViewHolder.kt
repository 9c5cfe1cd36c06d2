/*
 * Displays one voucher card with an image, title, date line, redemption chip and share button. It
 * turns taps into navigation and share events on the ViewEventsSource it was given. The holder
 * builds a VoucherDetailPresenterImpl from itself and that event source, returns it from
 * getBinder, and the presenter calls the VoucherView methods to fill and restyle the card. The
 * event source is shared: the presenter receives it, and the click listeners set here also push
 * events into it.
 */
package com.norrarex.norrarex.ui.retailerordering

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.actions.NavigateToVoucherEvent
import com.norrarex.norrarex.actions.ShareVoucherEvent
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.ui.retailerordering.VoucherViewContract.VoucherView
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.getAllChildren
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getDrawableCompat2
import com.norrarex.norrarex.utils.context.getRetailerSpaceCellWidth
import com.norrarex.norrarex.utils.context.toShortDateStringTimezoneNaive
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import java.util.Date

class VoucherViewHolder(parent: ViewGroup, eventsInterface: ViewEventsSource) :
        ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_item_vouchers_alligator, parent, eventsInterface), VoucherView {

    /**
     * Kept so the click listeners can emit events on the same source the presenter was given.
     */
    val view: ViewEventsSource = eventsInterface
    val presenter: VoucherListView = VoucherDetailPresenterImpl(this, view)
    override fun getBinder(): Bindable = presenter

    /**
     * The width changes only when getRetailerSpaceCellWidth returns a value. On null, the layout's
     * existing width is left as it is.
     */
    override fun resetView() {
        itemView.context.getRetailerSpaceCellWidth()?.let { it ->
            itemView.layoutParams.width = it
        }
    }

    override fun setSecondaryImageUrl(url: String?) {
        // A null url still goes to Picasso, which cancels the request of an earlier bind and
        // shows the placeholder instead.
        itemView.findViewById<ImageView>(R.id.iv_retailer_vouchers).loadImageWithPlaceholder(
            url,
            AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.img_placeholder
            )!!
        )
    }

    override fun setTitle(title: String?) {
        itemView.findViewById<TextView>(R.id.voucher_title).text = title
    }


    /**
     * The info icon opens the voucher detail screen and passes the voucher block flag, while a tap
     * anywhere else on the card goes through the event source and the presenter. Both listeners
     * are replaced on each call, so they always refer to the voucher passed in most recently.
     */
    override fun showVoucherFlagged(voucher: Voucher, voucherListener: ViewEventsSource, voucherBlock: Boolean) {
        itemView.findViewById<ImageView>(R.id.iv_voucher_info).setOnClickListener {
            itemView.context.startActivity(
                    Intent(itemView.context, DetailedVoucherAlligatorActivity::class.java)
                            .putExtra("retailer_voucher", voucher as Parcelable)
                            .putExtra("voucher_block", voucherBlock)
            )
        }

        itemView.setOnClickListener {
            // The navigation event is emitted before the retailer is selected. The cast holds
            // because the presenter is built as VoucherDetailPresenterImpl.
            view.events().onNext(NavigateToVoucherEvent(voucher))
            (presenter as VoucherDetailPresenterImpl).selectRetailer(voucher.retailerId.toInt())
        }

    }

    /**
     * An event date wins over an expiry date. With both set, only the event date is shown; with
     * only an expiry, the "expires" text is shown; with neither, the no-expiry text is shown.
     * Dates are formatted by toShortDateStringTimezoneNaive.
     */
    override fun setDates(expiryDate: Date?, eventDate: Date?) {
        itemView.findViewById<TextView>(R.id.voucher_expiry).apply {
            text = if (eventDate == null) {
                if (expiryDate == null) {
                    context.getString(R.string.retailer_voucher_no_expiry_text)
                } else {
                    context.getString(
                            R.string.retailer_vouchers_expires_text,
                            expiryDate.toShortDateStringTimezoneNaive()
                    )
                }
            } else {
                context.getString(
                        R.string.retailer_voucher_event_date_text,
                        eventDate.toShortDateStringTimezoneNaive()
                )
            }
        }
    }

    /**
     * The share row is shown only when canShare is true, and its tap emits ShareVoucherEvent.
     * Otherwise it is made gone, which also resets a recycled holder that had shown sharing.
     */
    override fun showVoucher(voucher: Voucher, voucherListener: ViewEventsSource) {
        itemView.findViewById<LinearLayout>(R.id.vouchers_share_layout).apply {
            if (voucher.canShare) {
                showView()
                setOnClickListener {
                    view.events().onNext(ShareVoucherEvent(voucher))
                }
            } else {
                goneView()
            }
        }
    }

    /**
     * The chip is shown only when the limit flag is set and both counts exceed 1. For example,
     * existingCount 3 with limit 5 shows the chip with 3 in its text, while existingCount 1 hides
     * it.
     */
    override fun setRedemptionLimit(isRedemptionLimit: Boolean, existingCount: Int, limit: Int) {
        itemView.findViewById<TextView>(R.id.vouchers_redemptions_tv).apply {
            if (isRedemptionLimit && existingCount > 1 && limit > 1) {
                showView()
                background = itemView.context.getDrawableCompat2(R.drawable.chip_background_alligator_secondary)
                text =
                        itemView.resources.getString(R.string.voucher_label_redemptions_left_text, existingCount)
            } else {
                goneView()
            }
        }
    }

    /**
     * This only hides the share row. If showVoucher runs afterwards with a shareable voucher, the
     * row comes back, so this must be called after showVoucher.
     */
    override fun showRedeemed() {
        itemView.findViewById<LinearLayout>(R.id.vouchers_share_layout).apply {
            goneView()
        }
    }

    /**
     * Adds a top margin of space_micro_medium to each view that getAllChildren returns for the
     * voucher layout.
     */
    override fun showExpired() {
        itemView.findViewById<LinearLayout>(R.id.view_item_vouchers_layout).apply {
            getAllChildren().forEach {
                it.setMargins(
                        top = resources.getDimensionPixelSize(R.dimen.space_micro_medium)
                )
            }
        }
    }

    /**
     * Like showExpired, but applies a right margin of space_medium to each child instead.
     */
    override fun showUsed() {
        itemView.findViewById<LinearLayout>(R.id.view_item_vouchers_layout).apply {
            getAllChildren().forEach {
                it.setMargins(
                        right = resources.getDimensionPixelSize(R.dimen.space_medium)
                )
            }
        }
    }

}
