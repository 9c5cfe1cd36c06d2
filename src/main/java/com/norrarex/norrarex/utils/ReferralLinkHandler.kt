/*
 * Turns an incoming link path into a share action for a referral campaign. handlePath splits the
 * path and passes a type and id segment to routeLink, which starts a fetch only for numeric
 * "refer" ids. fetchReferralBranch loads the branch off the main thread and shows a progress
 * dialog until a result or error arrives. shareReferral then builds a message that varies with the
 * reward and with the AppConfig flag, and opens the system share chooser.
 */
package com.norrarex.norrarex.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.lib.io.repository.ReferralRepository
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.utils.context.toShortDateString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReferralLinkHandler(
    val context: Context
) {
    /**
     * Created lazily, so no dialog is built for links that never reach a fetch.
     */
    val progressBar by lazy { ProgressBarDialog(context) }

    /**
     * "refer/42" gives two segments and "x/y/refer/42" gives four, and both route to ("refer",
     * "42"). A leading slash adds an empty first segment, so "/refer/42" has three segments and is
     * ignored. A null path, or any other segment count, also does nothing.
     */
    fun handlePath(path: String?) {
        val slugNames = path?.split("/")

        when (slugNames?.size) {
            1 -> handleUnknownLink(slugNames[0])
            2 -> routeLink(slugNames[0], slugNames[1])
            4 -> routeLink(slugNames[2], slugNames[3])
        }
    }

    private fun routeLink(type: String, id: String) {
        // The toIntOrNull check also rejects digit strings too large for an Int, such as
        // "99999999999", which would make adHash.toInt() throw later.
        if (TextUtils.isDigitsOnly(id) && id.toIntOrNull() != null) {
            when (type) {
                "refer" -> fetchReferralBranch(id)
            }
        }
    }

    private fun fetchReferralBranch(adHash: String) {
        // doOnEach runs for success and error alike, so the dialog is dismissed whatever the
        // outcome. Errors then go to ReferralErrorConsumer, which drops them.
        ReferralRepository().getReferralBranch(adHash.toInt()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { progressBar.show() }.doOnEach {
                progressBar.dismiss()
            }.subscribe({ dataReferralBranch ->

                shareReferral(dataReferralBranch.branchUrl, dataReferralBranch.referralCampaign)

            }, ReferralErrorConsumer)
    }

    private fun shareReferral(branchUrl: String, referredCampaign: ReferredCampaign) {

        // Three cases: a reward flagged rewardImmediately, a reward that is not (false or null),
        // and no reward. In each case, when isNewNCA is set, retailerName is inserted as an extra
        // format argument before the app name. A null endDate is passed to the format as null.
        val shareMessage = when {
            referredCampaign.reward != null && referredCampaign.reward?.rewardImmediately == true -> when {
                AppConfig.current().isNewNCA -> context.resources.getString(R.string.referral_fragment_share_message_reward, describeReward(referredCampaign.reward!!), referredCampaign.retailerName, context.resources.getString(R.string.app_name), branchUrl, referredCampaign.endDate?.toShortDateString())
                else -> context.resources.getString(R.string.referral_fragment_share_message_reward, describeReward(referredCampaign.reward!!), context.resources.getString(R.string.app_name), branchUrl, referredCampaign.endDate?.toShortDateString())
            }

            referredCampaign.reward != null && referredCampaign.reward?.rewardImmediately != true -> when {
                AppConfig.current().isNewNCA -> context.resources.getString(R.string.referral_fragment_share_message_reward_purchase, describeReward(referredCampaign.reward!!), referredCampaign.retailerName, context.resources.getString(R.string.app_name), branchUrl, referredCampaign.endDate?.toShortDateString())
                else -> context.resources.getString(R.string.referral_fragment_share_message_reward_purchase, describeReward(referredCampaign.reward!!), context.resources.getString(R.string.app_name), branchUrl, referredCampaign.endDate?.toShortDateString())
            }

            else -> when {
                AppConfig.current().isNewNCA -> context.resources.getString(R.string.referral_fragment_share_message_no_reward, referredCampaign.retailerName, context.resources.getString(R.string.app_name), branchUrl)
                else -> context.resources.getString(R.string.referral_fragment_share_message_no_reward, context.resources.getString(R.string.app_name), branchUrl)
            }
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.referral_fragment_share_title, context.resources.getString(R.string.app_name)))
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        // Wrapped in a chooser so the user picks the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.referral_fragment_share_via)))
    }

    /**
     * The type is matched case-insensitively. The quantity both selects the plural form and is
     * formatted as text. Vouchers also pass their name. A null or unrecognised type yields an
     * empty description inside the message.
     */
    private fun describeReward(reward: RewardReferralCampaign): String = when (reward.type?.toUpperCase()) {
        "POINTS" -> context.resources.getQuantityString(R.plurals.referral_rewards_points, reward.quantity, reward.quantity.toString())
        "STAMPS" -> context.resources.getQuantityString(R.plurals.referral_rewards_stamps, reward.quantity, reward.quantity.toString())
        "VOUCHER" -> context.resources.getQuantityString(R.plurals.referral_rewards_vouchers, reward.quantity, reward.quantity.toString(), reward.name)
        else -> ""
    }

    // Links with a single path segment are currently ignored.
    private fun handleUnknownLink(id: String) {

    }
}
