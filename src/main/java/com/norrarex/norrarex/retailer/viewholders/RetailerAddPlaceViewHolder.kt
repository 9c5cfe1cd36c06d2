/*
 * Shows a switcher footer row that either invites the user to discover retailers or to add a
 * favourite retailer, as the presenter chooses through the ContractView callbacks. The holder
 * builds its RetailerSwitcherPresenter at construction and hands it out as the Bindable. Binding
 * then flows from that presenter into the footer, icon and click methods here. Text and icon are
 * set by separate calls, so the row keeps whatever icon was last set until the matching icon call
 * runs.
 */
package com.norrarex.norrarex.retailer.viewholders

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.RetailerSpaceView
import com.norrarex.norrarex.retailer2.SwitcherBinder
import com.norrarex.norrarex.u.c.contracts.AddPlacePresenterInterface
import com.norrarex.norrarex.u.c.contracts.ContractView
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import com.norrarex.norrarex.viewholder.Bindable
import kotlinx.android.synthetic.main.view_item_retailer_switcher_add_store.view.*

class RetailerAddPlaceViewHolder(parent: ViewGroup, mvpView: RetailerSpaceView) :
        ListenerViewHolder<Bindable, RetailerSpaceView>(R.layout.view_item_retailer_switcher_add_store, parent, mvpView),
        ContractView {

    // One presenter per holder. The cast below needs RetailerSwitcherPresenter to implement
    // AddPlacePresenterInterface, or it fails at runtime.
    val presenter: SwitcherBinder = RetailerSwitcherPresenter(this, mvpView)

    override fun getBinder(): Bindable = presenter

    // The cast runs on every access rather than once. Footer clicks go through it, so the
    // presenter must keep implementing AddPlacePresenterInterface for clicks to work.
    val addPlacePresenterInterface
        get() = presenter as AddPlacePresenterInterface

    // setOnClickListener replaces any earlier listener, so calling this again on rebind does not
    // stack click handlers.
    override fun bindFooterClick() {
        itemView.view_item_switcher_footer.apply {
            setOnClickListener {
                addPlacePresenterInterface.onItemSelected()
            }
        }
    }

    // Only the header text and centering are set here; the matching icon comes from
    // setDiscoverIcon.
    override fun setDiscoverFooter() {
        itemView.view_item_switcher_footer.apply {
            centerHeaderInParent()
            setHeaderText(context.getString(R.string.retailer_switcher_discover_footer))
        }
    }

    override fun setDiscoverIcon() {
        itemView.view_item_switcher_footer.apply {
            setLeftIcon(R.drawable.ic_discover_footer)
        }
    }

    // Same layout as the discover footer with different text; setAddIcon supplies the icon.
    override fun setAddFavouriteFooter() {
        itemView.view_item_switcher_footer.apply {
            centerHeaderInParent()
            setHeaderText(context.getString(R.string.retailer_switcher_add_favourite_retailer))
        }
    }

    override fun setAddIcon() {
        itemView.view_item_switcher_footer.apply {
            setLeftIcon(R.drawable.ic_add_button_24dp)
        }
    }


}
