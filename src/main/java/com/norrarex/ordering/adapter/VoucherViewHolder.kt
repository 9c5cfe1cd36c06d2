/*
 * Binds one voucher row and serves as the view for its own VoucherSelectPresenterImpl. That
 * presenter fills a single ListItem with the name and expiry, the info icon, and the click
 * handlers. A tap on the icon reports the voucher's ordering id. A tap on the row runs
 * toggleSelection, which uses radio-button and voucher lists shared by the caller. When both lists
 * hold exactly one entry, that previous choice is cleared first. The tapped voucher is then added
 * and the whole list is reported to the listener.
 */
package com.norrarex.ordering.adapter

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.ordering.R
import com.norrarex.ordering.voucherselect.VoucherSelectContract
import com.norrarex.ordering.voucherselect.VoucherSelectPresenter
import com.norrarex.ordering.voucherselect.VoucherSelectPresenterImpl
import com.norrarex.ordering.ui.VoucherSelectionListener
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.utils.context.isWithinLast7Days
import com.norrarex.norrarex.utils.context.toShortPrettyDateString
import java.util.Date
import java.util.Locale

class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), VoucherSelectContract.View2 {

    val presenter: VoucherSelectPresenter = VoucherSelectPresenterImpl(this)

    override fun clearDetails() {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).apply {
            // Resets the option control and body alignment, so a recycled row starts from a known
            // layout before new details arrive.
            setOptionControl(0)
            alignBodyWithLeftImage()
        }
    }

    override fun showName(voucherName: String) {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setBodyText(voucherName)
    }

    override fun showExpiry(expiresAt: Date) {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).run {
            // When isWithinLast7Days holds for the expiry date, body two is unhighlighted and uses
            // the expiring-soon string; otherwise it is highlighted and uses the plain expiring
            // string. Both are upper-cased in the default locale.
            if (isWithinLast7Days(expiresAt)) {
                setBodyTwoHighlighted(false, R.color.alligator_grey)
                setBodyTwoText(itemView.resources.getString(R.string.apply_vouchers_expiring_soon,
                        expiresAt.toShortPrettyDateString()).toUpperCase(Locale.getDefault()))
            } else {
                setBodyTwoHighlighted(true, R.color.alligator_grey)
                setBodyTwoText(itemView.resources.getString(R.string.apply_vouchers_expiring,
                        expiresAt.toShortPrettyDateString()).toUpperCase(Locale.getDefault()))
            }
        }
    }

    override fun showDetailsFooter() {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setRightImage(R.drawable.ic_info_row)
    }

    override fun showApplyAction(applyVoucherInterface: VoucherSelectionListener, orderingId: Long) {
        // Tapping the right image reports only the ordering id, not the Voucher object.
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).setRightImageClickListener { applyVoucherInterface.onOrderingIdSelected(orderingId) }
    }

    override fun showVoucherOptions(voucherToApply: Voucher,
                                    applyVoucherInterface: VoucherSelectionListener,
                                    limitedButtonSelection: ArrayList<RadioButton>,
                                    limitedSelectionVouchers: ArrayList<Voucher>) {
        itemView.findViewById<ListItem>(R.id.apply_vouchers_list_item).apply {
            // Inside apply, this refers to the ListItem, which is passed on so toggleSelection can
            // change its radio button.
            setOnClickListener {
                toggleSelection(this, voucherToApply, applyVoucherInterface,
                        limitedButtonSelection, limitedSelectionVouchers)
            }
        }
    }

    private fun toggleSelection(listItem: ListItem, voucher: Voucher, vouchersInterface: VoucherSelectionListener,
                                limitedButtonSelection: ArrayList<RadioButton>,
                                limitedSelectionVouchers: ArrayList<Voucher>) {
        // For example, if one button and one voucher are already stored, both are cleared, and
        // after the add below each list again holds one entry. With empty lists nothing is
        // removed.
        if (limitedButtonSelection.size == 1 && limitedSelectionVouchers.size == 1) {
            listItem.deselectRadioButton(limitedButtonSelection)
            limitedSelectionVouchers.removeAt(0)
        }

        listItem.selectRadioButton(limitedButtonSelection)
        // The voucher is appended to the caller's list, so the selection persists across rows that
        // share that list.
        limitedSelectionVouchers.add(voucher)

        // The listener receives the shared mutable list itself.
        vouchersInterface.onVouchersSelected(limitedSelectionVouchers)
    }
}
