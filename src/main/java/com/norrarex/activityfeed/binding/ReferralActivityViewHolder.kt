/*
 * Renders referral activities in the triggered-activity row layout. A ReferralPresenter is built
 * with this holder as its view, and getBinder exposes it as the holder's Bindable. The
 * ReferralView callbacks below look up their views from itemView on each call and write the title,
 * subtitle, background tint and image.
 */
package com.norrarex.activityfeed.binding

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrarex.activityfeed.R
import com.norrarex.activityfeed.presenter.ReferralPresenter
import com.norrarex.activityfeed.view.FeedItemPresenter
import com.norrarex.activityfeed.view.ReferralView
import com.norrarex.activityfeed.model.ActivityItemListener
import com.norrarex.lib.io.model.yoyo.ReferralPayload
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.context.ViewTintUtils
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder

class ReferralActivityViewHolder(parent: ViewGroup, private val listener: ActivityItemListener) : ListenerViewHolder<Bindable, ActivityItemListener>(R.layout.view_item_activity_triggered, parent, listener), ReferralView {
    /**
     * Created once per holder, so every getBinder call returns this same presenter.
     */
    private val presenter: FeedItemPresenter = ReferralPresenter(this, listener)

    override fun getBinder(): Bindable = presenter

    override fun showReferral(payload: ReferralPayload, isReceiver: Boolean?) {
        // When isReceiver is true, the subtitle shows the referee reward with
        // referral_activity_received. When it is false or null, it shows the referrer reward with
        // referral_activity_sent. payload.rewards and the chosen reward must be non-null, because
        // the !! throws otherwise.
        val subtitle: String = if (isReceiver == true) {
            val reward = payload.rewards?.referee
            itemView.resources.getString(R.string.referral_activity_received, describeReward(reward!!))
        } else if (isReceiver != true) {
            val reward = payload.rewards?.referrer
            itemView.resources.getString(R.string.referral_activity_sent, describeReward(reward!!))
        } else {
            ""
        }
        (itemView.findViewById(R.id.activity_triggered_subtitle) as TextView).text = subtitle
    }

    override fun setTitle(text: String?) {
        // Null, empty or whitespace-only text, such as "  ", falls back to
        // activityfeed_default_title.
        val title: String = if (text.isNullOrBlank()) itemView.context.getString(R.string.activityfeed_default_title) else text
        (itemView.findViewById(R.id.activity_triggered_title) as TextView).text = title
    }

    override fun setIconRes(@ColorRes color: Int) {
        // Tints the activity_triggered_background layout with the given color resource through
        // ViewTintUtils.
        ViewTintUtils.setTintedBackground(
            itemView.findViewById<ConstraintLayout>(R.id.activity_triggered_background),
            color,
            R.color.alligator_accent_2_lite
        )
    }

    override fun setSubtitleRes(@DrawableRes drawable: Int) {
        // Loads the given drawable resource as a vector drawable into the activity_triggered_image
        // view.
        itemView.findViewById<ImageView>(R.id.activity_triggered_image).setVectorDrawable(
            drawable
        )
    }

    // Builds the reward text from the campaign type; unknown types give an empty string
    private fun describeReward(payload: RewardReferralCampaign): String {
        // The type is upper-cased before matching, so "voucher" reaches the VOUCHER branch, and a
        // null type falls to else. quantity picks the plural form and is also formatted as the
        // first argument, with name as the second; for example, 1 picks the singular form and 3
        // the plural form.
        return when (payload.type?.toUpperCase()) {
            "VOUCHER" -> itemView.resources.getQuantityString(
                R.plurals.referral_rewards_vouchers,
                payload.quantity,
                payload.quantity.toString(),
                payload.name
            )
            "STAMPS" -> itemView.resources.getQuantityString(
                R.plurals.referral_rewards_stamps,
                payload.quantity,
                payload.quantity.toString(),
                payload.name
            )
            "POINTS" -> itemView.resources.getQuantityString(
                R.plurals.referral_rewards_points,
                payload.quantity,
                payload.quantity.toString(),
                payload.name
            )
            else -> ""
        }
    }
}
