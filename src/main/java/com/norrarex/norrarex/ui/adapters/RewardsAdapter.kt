/*
 * Backs a reward list in a CampaignRecyclerView. setItems replaces the whole list, each row's kind
 * picks its view holder, and binding hands the holder's binder to the item together with first and
 * last flags. When a point reward row becomes visible, an analytics event is pushed onto the
 * shared events stream.
 */
package com.norrarex.norrarex.ui.adapters

import android.view.ViewGroup
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.actions.AnalyticsEvent
import com.norrarex.norrarex.ui.retailerordering.LoyaltyRewardViewHolder
import com.norrarex.norrarex.ui.retailerordering.RetailerRewardViewHolder
import com.norrarex.norrarex.ui.retailerordering.RewardEmptyViewHolder
import com.norrarex.norrarex.ui.retailerordering.RewardPresenter
import com.norrarex.norrarex.utils.CampaignRecyclerView
import com.norrarex.norrarex.viewholder.ListenerViewHolder

/**
 * compact decides which holder point rows get: the loyalty holder when true, the retailer holder
 * otherwise.
 */
class RewardsAdapter(
        private val events: ViewEventsSource,
        private val compact: Boolean
) : CampaignRecyclerView.SimpleAdapter<RewardItem, ListenerViewHolder<out RewardPresenter, RewardsAdapter>>() {

    private var items: List<RewardItem> = emptyList()

    fun setItems(value: List<RewardItem>) {
        this.items = value
        // The list is swapped whole and every row is redrawn, with no per-item change notices.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ListenerViewHolder<out RewardPresenter, RewardsAdapter>, position: Int) {
        // With a single item, position 0 is both first and last, so both flags are true.
        items[position].bind(holder.binder,
            position == 0,
            position == (items.size - 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenerViewHolder<RewardPresenter, RewardsAdapter> =
        when (ItemKind.Companion.fromOrdinal(viewType)) {
            ItemKind.POINT ->
                if (compact) LoyaltyRewardViewHolder(parent, this) else
                    RetailerRewardViewHolder(parent, this)
            ItemKind.EMPTY -> RewardEmptyViewHolder(parent, this)
        }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the kind's ordinal, which onCreateViewHolder turns back through
     * ItemKind.Companion.fromOrdinal, so reordering ItemKind changes the stored numbers.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onItemVisible(position: Int) {
        val item = items[position]
        // Only point rewards report visibility, so empty rows emit nothing.
        if (item is PointRewardItem)
            events.events().onNext(AnalyticsEvent { val presenter = item.reward
                it.onRewardSelected(presenter.id, presenter.name, presenter.displayOutlets, item.retailerId)
            })
    }
}
