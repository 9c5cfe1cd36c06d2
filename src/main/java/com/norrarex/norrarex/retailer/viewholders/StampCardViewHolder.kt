/*
 * Shows a retailer's stamp cards as a horizontal, snapping carousel row with a view-all button.
 * The holder passes itself to a StampCardPresenter as its ChallengeContract.View2 and exposes that
 * presenter through getBinder. The same presenter is read back through its StampCardView2 side
 * when the button is clicked. showStampCards refills the carousel, setRetailerId arms the button,
 * and showViewAll and hideViewAll toggle its visibility.
 */
package com.norrarex.norrarex.retailer.viewholders

import com.norrarex.norrarex.utils.ViewExtensionsKt.showView
import com.norrarex.norrarex.utils.ViewExtensionsKt.goneView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.DataHolderListener
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.presenters.StampCardPresenter
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.adapters.RetailerStampCardDataHolder
import com.norrarex.norrarex.ui.adapters.StampCardAdapter
import com.norrarex.norrarex.ui.adapters.StampCardErrorItem
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import kotlinx.android.synthetic.main.view_stampcard_alligator.view.*

class StampCardViewHolder(
    parent: ViewGroup,
    eventsInterface: ViewEventsSource
) : ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_stampcard_alligator, parent, eventsInterface),
    ChallengeContract.View2 {

    val presenter: DataHolderListener = StampCardPresenter(this, eventsInterface)
    private val stampCardsAdapter: StampCardAdapter = StampCardAdapter(eventsInterface)

    // The presenter seen through its stamp card contract
    private val stampCardPresenter: ChallengeContract.StampCardView2
        get() = presenter as ChallengeContract.StampCardView2

    override fun getBinder(): Bindable {
        return presenter
    }

    // An empty subList becomes one StampCardErrorItem; otherwise each StampCard is wrapped one to
    // one, so 2 cards give 2 RetailerStampCardDataHolder items.
    override fun showStampCards(subList: List<StampCard>) {
        val items =
            if (subList.isEmpty()) listOf(StampCardErrorItem.INSTANCE) else subList.map {
                RetailerStampCardDataHolder(
                    it
                )
            }
        stampCardsAdapter.setStampCards(items)
        itemView.retailer_stampcard_rv.initCheckArray()
    }

    override fun setRetailerId(retailerId: Int) {
        // Replacing the listener on every call keeps only the latest retailerId. The click first
        // calls postPoints with it, then opens the stamp card modal with no options bundle and no
        // result expected.
        itemView.view_all_stampcard_button.setOnClickListener {
            stampCardPresenter.postPoints(retailerId)
            ContextCompat.startActivity(
                it.context,
                ModalActivity.createRetailerStampCardsIntent(it.context, retailerId),
                null
            )
        }
    }

    override fun showViewAll() {
        itemView.view_all_stampcard_button.apply {
            setDrawableRightVector(R.drawable.ic_chevron_retailer_space)
            showView(this)
        }
    }

    override fun hideViewAll() {
        itemView.view_all_stampcard_button.apply { goneView(this) }
    }

    // This block sits last, so it runs after both property initializers and the adapter it
    // installs already exists.
    init {
        itemView.retailer_stampcard_rv.apply {
            adapter = stampCardsAdapter
            layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, so any existing one is cleared first. The helper
            // then settles each fling on the card nearest the centre.
            onFlingListener = null
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)
            isNestedScrollingEnabled = false
        }
    }
}
