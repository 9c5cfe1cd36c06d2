/*
 * Displays one loyalty point reward inside an ItemCard. The holder builds a PointRewardPresenter
 * with itself as the view and returns it from getBinder. The presenter then calls the
 * PointRewardView setters, which write the title, cost and progress into the card, and setReward
 * installs the click that opens the reward detail screen.
 */
package com.norrarex.norrarex.ui.retailerordering

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ItemCard
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity
import com.norrarex.norrarex.ui.adapters.RewardsAdapter
import com.norrarex.norrarex.ui.retailerordering.PointRewardContract.PointRewardView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import java.text.NumberFormat

class LoyaltyRewardViewHolder(parent: ViewGroup, mvpView: RewardsAdapter) :
        ListenerViewHolder<RewardPresenter, RewardsAdapter>(R.layout.view_item_rewards_loyalty_alligator, parent, mvpView), PointRewardView {

    /**
     * One presenter is created per holder, and getBinder returns this same instance for every item
     * the recycled holder shows.
     */
    val pointRewardPresenter: RewardPresenter = PointRewardPresenter(this)
    override fun getBinder(): RewardPresenter = pointRewardPresenter

    override fun setName(name: String?) {
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setTitle(name)
    }

    /**
     * The cost picks the plural form and is also formatted with the default locale's grouping, so
     * 1500 selects the form for 1500 and is shown as 1,500 in an English locale.
     */
    override fun setPoints(cost: Int) {
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setFooterText(
            itemView.resources.getQuantityString(
                R.plurals.retailer_rewards_points_text,
                cost,
                NumberFormat.getInstance().format(cost)
            )
        )
    }

    override fun setPointsRange(points: Int, pointsForCurrentTier: Int) {
        itemView.findViewById<ItemCard>(R.id.view_item_rewards_card_item).setProgress(points, pointsForCurrentTier)
    }

    /**
     * The listener is replaced on every bind, so a recycled card opens the reward it was last
     * given. The context must be a BaseActivity or the cast throws. retailerId is sent as a
     * String, so 42 arrives as "42".
     */
    override fun setReward(pointReward: PointReward, retailerId: Int, userPoints: Int) {
        val view = itemView
        view.setOnClickListener {
            val context = view.context
            (context as BaseActivity).startActivityForResult(
                    Intent(
                            context,
                            DetailedPointRewardsAlligatorActivity::class.java
                    )
                            .putExtra("points_parcelable_extra", pointReward as Parcelable)
                            .putExtra("extra_retailer_id", retailerId.toString())
                            .putExtra("user_points_extra", userPoints),
                    20001
            )
        }
    }
}
