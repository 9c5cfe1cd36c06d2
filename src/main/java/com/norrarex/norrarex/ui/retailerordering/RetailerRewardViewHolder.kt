/*
 * Displays one retailer point reward as an image, title, cost, lock icons and a progress bar. A
 * PointRewardDetailPresenter is built with this holder as its view and returned from getBinder.
 * The presenter drives the PointRewardDetailView setters, and setReward makes the whole item open
 * the reward detail screen for a result.
 */
package com.norrarex.norrarex.ui.retailerordering

import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.norrarex.R
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity
import com.norrarex.norrarex.ui.adapters.RewardsAdapter
import com.norrarex.norrarex.ui.retailerordering.PointRewardDetailContract.PointRewardDetailView
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import java.text.NumberFormat

class RetailerRewardViewHolder(parent: ViewGroup, mvpView: RewardsAdapter) :
    ListenerViewHolder<RewardPresenter, RewardsAdapter>(R.layout.view_item_rewards_alligator, parent, mvpView), PointRewardDetailView {

    /**
     * Created once per holder and handed out by getBinder for every bind, so it is reused across
     * recycled items.
     */
    val pointRewardDetailPresenter: RewardPresenter =
        PointRewardDetailPresenter(this)
    override fun getBinder(): RewardPresenter = pointRewardDetailPresenter

    override fun setImage(url: String?) {
        // A null url still goes to Picasso, which cancels the request of an earlier bind and
        // shows the placeholder instead.
        itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_image).loadImageWithPlaceholder(
            url,
            AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.img_placeholder
            )!!
        )
    }

    override fun setName(name: String?) {
        itemView.findViewById<TextView>(R.id.view_item_retailer_reward_title).text = name
    }

    /**
     * Same formatting as the loyalty card: the count selects the plural form and is shown with
     * locale grouping, so 2000 becomes 2,000 in an English locale.
     */
    override fun setPoints(points: Int) {
        itemView.findViewById<TextView>(R.id.view_item_retailer_reward_cost).text = itemView.resources.getQuantityString(
            R.plurals.retailer_rewards_points_text,
            points,
            NumberFormat.getInstance().format(points)
        )
    }

    /**
     * The reward counts as locked only when points fall short of the tier. For example, 80 of 100
     * shows both lock images, while 100 of 100 hides them. Both branches set visibility
     * explicitly, so a recycled holder never keeps the lock state of an earlier item.
     */
    override fun setPointsRange(points: Int, pointsForCurrentTier: Int) {
        if (points < pointsForCurrentTier) {
            itemView.findViewById<ImageView>(R.id.view_item_retailer_rewards_lock).apply { showView() }
            itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_lock_image).apply { showView() }
        } else {
            itemView.findViewById<ImageView>(R.id.view_item_retailer_rewards_lock).apply { goneView() }
            itemView.findViewById<ImageView>(R.id.view_item_retailer_reward_lock_image).apply { goneView() }
        }

        // max is set before progress because ProgressBar clamps progress to the current max. If
        // the old max were 50, setting progress 80 first would store 50.
        itemView.findViewById<ProgressBar>(R.id.view_item_retailer_reward_progress).apply {
            max = pointsForCurrentTier
            progress = points
        }
    }

    /**
     * The activity is started with request code 20001, the same code LoyaltyRewardViewHolder uses,
     * so the result handler cannot tell the two kinds of card apart. The context must be a
     * BaseActivity for the cast to succeed, and the retailer id travels as a String extra.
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
