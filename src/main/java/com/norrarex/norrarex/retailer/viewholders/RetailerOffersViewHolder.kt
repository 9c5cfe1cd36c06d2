/*
 * Shows a retailer's in-app purchase offers in a nested list with a "view all" button, driven by
 * an OfferPresenter through the InAppPurchaseView callbacks. The list adapter is created and
 * attached in init, before the presenter exists. The presenter then pushes purchases and the
 * loading or empty state into the view. The title wording is picked once per holder from the app
 * configuration.
 */
package com.norrarex.norrarex.retailer.viewholders

import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.presenters.OfferPresenter
import com.norrarex.norrarex.retailer2.DataHolderListener
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.u.c.contracts.InAppPurchaseContract
import com.norrarex.norrarex.ui.adapters.PurchaseAdapter
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import com.norrarex.norrarex.viewholder.Bindable
import kotlinx.android.synthetic.main.view_offer_alligator.view.*

class RetailerOffersViewHolder(parent: ViewGroup, eventsInterface: ViewEventsSource) :
        ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_offer_alligator, parent, eventsInterface),
        InAppPurchaseContract.InAppPurchaseView {

    private val offersAdapter = PurchaseAdapter(eventsInterface)

    // Runs before presenter is assigned, since Kotlin initializes properties and init blocks in
    // declaration order, so this block must not touch presenter or oPresenter.
    init {
        offersAdapter.attachTo(itemView.retailer_offers_rv)

        // Read only at construction, so a later config change does not retitle holders that
        // already exist.
        if (AppConfig.current().isNewNCA) {
            setNcaOffersTitle()
        } else {
            setOffersTitle()
        }
    }

    val presenter: DataHolderListener = OfferPresenter(this, eventsInterface)

    override fun getBinder(): Bindable = presenter

    // Cast on every access; the button click relies on the presenter being an OfferPresenter.
    val oPresenter
        get() = presenter as OfferPresenter

    private fun setNcaOffersTitle() {
        itemView.view_offers_title.text =
                itemView.context.resources.getString(R.string.retailer_offers_title_nca)
    }

    private fun setOffersTitle() {
        itemView.view_offers_title.text =
                itemView.context.resources.getString(R.string.retailer_offers_title)
    }

    override fun showPurchases(sublist: List<InAppPurchase>) {
        offersAdapter.setPurchases(sublist)
    }

    // Shows the button and wires it to dispatchLoad. showLoading hides it again, so the button is
    // hidden while loading.
    override fun showEmpty() {
        itemView.view_all_offers_button.apply {
            setDrawableRightVector(R.drawable.ic_chevron_retailer_space)
            setOnClickListener {
                oPresenter.dispatchLoad()
            }
        }

        itemView.view_all_offers_button.showView()
    }

    override fun showLoading() {
        itemView.view_all_offers_button.goneView()
    }
}
