/*
 * Renders one favourite retailer in the switcher: its logo, a summary line counting vouchers and
 * optionally points and stamps, and a heart icon that asks before removing the retailer. A
 * RetailerSwitcherSpacePresenter created per holder drives the RetailerSpaceContract callbacks,
 * and clicks go back to it through the rPresenter cast. Removal involves two parties: the
 * ItemRemovalListener first drops the row at the holder's adapter position, then the presenter is
 * told.
 */
package com.norrarex.norrarex.retailer.viewholders

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.model.yoyo.hasPoints
import com.norrarex.lib.io.model.yoyo.hasStamps
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.ItemRemovalListener
import com.norrarex.norrarex.retailer2.RetailerSpaceView
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement
import com.norrarex.norrarex.retailer2.SwitcherBinder
import com.norrarex.norrarex.u.c.contracts.RetailerSpaceContract
import com.norrarex.norrarex.u.c.contracts.RetailerSwitcherPlacePresenterView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import com.norrarex.norrarex.viewholder.Bindable
import kotlinx.android.synthetic.main.view_item_retailer_switcher_store.view.*

class RetailerSwitcherStoreViewHolder(
        parent: ViewGroup,
        mvpView: RetailerSpaceView,
        private val adapterInterface: ItemRemovalListener) :
        ListenerViewHolder<Bindable, RetailerSpaceView>(R.layout.view_item_retailer_switcher_store, parent, mvpView),
        RetailerSpaceContract {

    val presenter: SwitcherBinder = RetailerSwitcherSpacePresenter(this, mvpView)

    override fun getBinder(): Bindable = presenter

    // Cast on every access. Item clicks and removal confirmation rely on the presenter also
    // implementing RetailerSwitcherPlacePresenterView.
    val rPresenter
        get() = presenter as RetailerSwitcherPlacePresenterView

    override fun setRetailerWithColor(logoUrl: String?, color: String?, name: String?) {
        // A null or unparseable color string makes parseColor throw, and catching Exception covers
        // both cases. The fallback is black, so the logo still draws.
        val colorInt: Int = try {
            Color.parseColor(color)
        } catch (iae: Exception) {
            itemView.context.getColorCompat(R.color.black)
        }

        itemView.view_item_favorite_retailer.setRetailerLogo(logoUrl, name, colorInt,
                R.dimen.space_large, R.dimen.space_large)
    }

    // Uses a fixed white color where setRetailerWithColor parses one from the data.
    override fun setRetailer(logoUrl: String?, name: String?) {
        itemView.view_item_favorite_retailer.setRetailerLogo(logoUrl, name,
                itemView.context.getColorCompat(R.color.white), R.dimen.space_large, R.dimen
                .space_large)
    }

    // A null text shows an empty header, so a recycled holder does not keep the last bound
    // retailer's text.
    override fun setHeaderText2(text: String?) {
        itemView.view_item_favorite_retailer.setHeaderText(text ?: "")
    }

    // The three texts are built first because the spans need their exact strings to find where
    // each part sits in the joined header. Points and stamps are styled only when the retailer has
    // them, matching buildHeaderText, which leaves them out otherwise.
    override fun bindRetailerSwitcherElement(retailerSwitcherElement: RetailerSwitcherElement) {
        val vouchers = buildVouchersText(retailerSwitcherElement)
        val points = buildPointsText(retailerSwitcherElement)
        val stamps = buildStampsText(retailerSwitcherElement)

        val headerText = buildHeaderText(retailerSwitcherElement.retailer, vouchers, points, stamps)
        val spannable = SpannableStringBuilder(headerText)

        spannable.applyCountSpan(headerText, vouchers,
                retailerSwitcherElement.voucherCount)

        if (retailerSwitcherElement.retailer.hasPoints)
            spannable.applyCountSpan(headerText, points,
                    retailerSwitcherElement.pointsCount)

        if (retailerSwitcherElement.retailer.hasStamps)
            spannable.applyCountSpan(headerText, stamps,
                    retailerSwitcherElement.stampCount)

        itemView.view_item_favorite_retailer.setBodyTwoSpannedText(spannable, TextView.BufferType
                .SPANNABLE)
    }

    // Styles the leading count of the given part of the header text.
    private fun SpannableStringBuilder.applyCountSpan(headerText: String,
                                                      body: String, count: Int) {
        // Start and end come from the first occurrence of body, and the length is the digit count
        // of count, so only the number is styled. For example, with body at index 13 and count
        // 120, the span covers 13 to 16. The builder holds the same characters as headerText, so
        // both indexOf calls agree.
        setSpan(TextAppearanceSpan(itemView.context, R.style
                .RetailerSwitcherElement),
                headerText.indexOf(body),
                indexOf(body) + count.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun buildHeaderText(retailerSpace: RetailerSpace, vouchers: String, points: String,
                                stamps: String): String {
        // Vouchers always lead. Points and then stamps are appended with a bullet separator only
        // when present, so a retailer with neither shows just the voucher text.
        var headerText = vouchers
        if (retailerSpace.hasPoints) {
            headerText += " • $points"
        }
        if (retailerSpace.hasStamps) {
            headerText += " • $stamps"
        }
        return headerText
    }


    // Empty when the retailer has no stamps. Otherwise the count is written as digits and also
    // picks the plural form that follows it.
    private fun buildStampsText(retailerSwitcherElement: RetailerSwitcherElement) =
            if (retailerSwitcherElement.retailer.hasStamps)
                retailerSwitcherElement.stampCount.toString() + " " + itemView.context.resources
                        .getQuantityString(R.plurals.retailer_header_stamps,
                                retailerSwitcherElement.stampCount)
            else
                ""

    private fun buildPointsText(retailerSwitcherElement: RetailerSwitcherElement) =
            if (retailerSwitcherElement.retailer.hasPoints)
                retailerSwitcherElement.pointsCount.toString() + " " + itemView.context.resources
                        .getQuantityString(R.plurals.retailer_header_points,
                                retailerSwitcherElement.pointsCount)
            else
                ""

    // Unlike points and stamps, always built, whatever the count, zero included.
    private fun buildVouchersText(retailerSwitcherElement: RetailerSwitcherElement) =
            retailerSwitcherElement.voucherCount.toString() + " " + itemView.resources
                    .getQuantityString(R.plurals.retailer_header_vouchers,
                            retailerSwitcherElement.voucherCount)

    override fun bindItemClick() {
        itemView.setOnClickListener {
            rPresenter.onItemSelected()
        }
    }

    // Sets a fresh animated heart icon on every bind. The click captures this bind's retailer, so
    // a recycled row asks about the retailer it currently shows.
    override fun bindRetailerSpace(retailer: RetailerSpace) {
        itemView.view_item_favorite_retailer.apply {
            setRightIconVector(
                    AnimatedVectorDrawableCompat.create(context, R.drawable
                            .places_heartbreak_56dp))
            setRightImageClickListener {
                confirmRemoveRetailer(retailer)
            }
        }
    }

    private fun confirmRemoveRetailer(retailer: RetailerSpace) {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setTitle(itemView.context.getString(R.string.discover_favorite_remove_title,
                retailer.name))
        builder.setMessage(R.string.discover_favorite_remove_description)
        // Dismisses first, then removes the row at the current adapter position, and only then
        // notifies the presenter.
        builder.setPositiveButton(R.string.discover_favorite_remove_positive_button, { dialog, _ ->
            dialog.dismiss()
            adapterInterface.removeItem(adapterPosition)
            rPresenter.onRetailerSelected()
        })
        builder.setNegativeButton(R.string.discover_favorite_remove_negative_button,
                        DismissClickListener)
        builder.create().show()
    }

    // Stateless, so one shared instance serves every dialog's negative button; it only dismisses.
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, p1: Int) {
            dialog.dismiss()
        }
    }

}
