/*
 * Renders a retailer's rewards as a horizontal carousel row with a view-all button. The holder
 * passes itself to a RewardsPresenter as its PointRewardsContract.View2 and returns that presenter
 * from getBinder, so the presenter is the row's binder. The presenter's results arrive through the
 * show methods: showChallenges fills the carousel and arms the button, showNoChallenges reveals
 * the button and showError removes it.
 */
package com.norrarex.norrarex.retailer.viewholders

import com.norrarex.norrarex.utils.ViewExtensionsKt.showView
import com.norrarex.norrarex.utils.ViewExtensionsKt.goneView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.retailer2.DataHolderListener
import com.norrarex.norrarex.retailer2.ViewEventsSource
import com.norrarex.norrarex.presenters.RewardsPresenter
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.ModalActivity
import com.norrarex.norrarex.ui.adapters.NoRewardItem
import com.norrarex.norrarex.ui.adapters.PointRewardItem
import com.norrarex.norrarex.ui.adapters.RewardsAdapter
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.setDrawableRightVector
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import kotlinx.android.synthetic.main.view_reward_alligator.view.*

class RewardViewHolder(
    parent: ViewGroup,
    eventsInterface: ViewEventsSource,
    private val expanded: Boolean
) : ListenerViewHolder<Bindable, ViewEventsSource>(R.layout.view_reward_alligator, parent, eventsInterface),
    PointRewardsContract.View2 {
    // Declared above the init block because property initializers and init blocks run in source
    // order, so the adapter exists before the init block installs it; expanded is only passed
    // through to it.
    private val rewardsAdapter: RewardsAdapter = RewardsAdapter(eventsInterface, expanded)

    init {
        itemView.retailer_rewards_rv.apply {
            adapter = rewardsAdapter
            layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
        }
    }

    val presenter: DataHolderListener =
        RewardsPresenter(this, eventsInterface)

    override fun getBinder(): Bindable = presenter

    override fun showChallenges(
        retailerId: Int,
        sublist: List<PointRewardItem>,
        pointRewards: List<PointReward>,
        inAppPurchaseCount: Int
    ) {
        // An empty sublist becomes one NoRewardItem, so the carousel shows a placeholder instead
        // of nothing: 0 rewards give 1 item, and 3 rewards give 3.
        rewardsAdapter.setItems(if (sublist.isEmpty()) listOf(NoRewardItem.INSTANCE) else sublist)
        itemView.retailer_rewards_rv.initCheckArray()
        itemView.view_all_rewards_button.apply {
            // Each call replaces the listener, so a click uses the retailerId, full pointRewards
            // list and count from the latest call. The count travels as text, so 4 becomes "4",
            // and 20001 is the request code.
            setOnClickListener {
                (presenter as RewardsPresenter).showRetailerRewards()
                (itemView.context as BaseActivity).startActivityForResult(
                        ModalActivity.createRetailerRewardsIntent(itemView.context, pointRewards as ArrayList<PointReward>, retailerId, inAppPurchaseCount.toString()),
                    20001
                )
            }
        }
    }

    // Only this method and showError change the button's visibility; showChallenges leaves it as
    // it is.
    override fun showNoChallenges() {
        itemView.view_all_rewards_button.apply {
            setDrawableRightVector(R.drawable.ic_chevron_retailer_space)
            showView(this)
        }
    }

    override fun showError() {
        itemView.view_all_rewards_button.apply { goneView(this) }
    }
}
