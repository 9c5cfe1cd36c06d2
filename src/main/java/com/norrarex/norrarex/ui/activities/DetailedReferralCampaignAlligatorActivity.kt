/*
 * Shows one referred campaign passed in through the launching intent and lets the user share a
 * referral link for it. The activity is the view half of a presenter pair: onCreate hands the
 * campaign to presenter.displayCampaign, and the presenter calls back the show and hide methods to
 * fill the title, image, end date and reward counters. Tapping the action button asks the
 * presenter to load a referral for the campaign id. The share callbacks then build a localized
 * message and open a share chooser. The presenter is disposed in onStop.
 */
package com.norrarex.norrarex.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.referral.ReferralContract
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.setFullscreen
import com.norrarex.norrarex.utils.context.toPrettyDateString
import com.norrarex.norrarex.utils.context.toShortDateString
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_detail_screen_referral.*
import java.util.Date
import javax.inject.Inject

/**
 * Also implements HasSupportFragmentInjector, so fragments attached to this activity take their
 * dependencies from fragmentInjector.
 */
class DetailedReferralCampaignAlligatorActivity : BaseActivity(), ReferralContract.ReferralView,
    HasSupportFragmentInjector {
    @Inject
    lateinit var appConfigService: AppConfigService2

    /**
     * Assigned only in onCreate from the intent extra. When the extra is absent the activity
     * finishes before any use, so the click listener in showCampaignId relies on it being set.
     */
    lateinit var campaign: ReferredCampaign

    @Inject
    lateinit var presenter: ReferralContract.ReferralPresenter

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Returns the injected dispatcher that dagger-android uses to inject fragments hosted here.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any restored
        // fragment asks for its own injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_screen_referral)

        // getParcelableExtra returns null when the key is missing. The check below then takes the
        // finish path and returns before the presenter or the lateinit field is touched.
        val parcelableExtra = intent.getParcelableExtra<ReferredCampaign>("referral_campaign_extra")
        if (intent.hasExtra("referral_campaign_extra") && parcelableExtra != null) {
            campaign = parcelableExtra
        } else {
            finish()
            return
        }

        // The window goes fullscreen, so the toolbar is later clipped to the status bar to keep it
        // below the system icons.
        window.setFullscreen()

        setupToolbar()
        // Starts the presenter's round of view callbacks (showTitle, showImageUrl, showEndDate and
        // the others) that populate the screen.
        presenter.displayCampaign(campaign)
        analyticsService.trackScreenView(analyticsStrings.referralDetailedView, null)
    }

    override fun onStop() {
        super.onStop()
        // Disposal happens on every stop, but displayCampaign runs only in onCreate, so coming
        // back from the stopped state does not call it again.
        presenter.dispose()
    }


    private fun setupToolbar() {
        setSupportActionBar(detail_screen_referral_toolbar)
        detail_screen_referral_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        // The navigation arrow finishes the activity rather than navigating up to a parent.
        detail_screen_referral_toolbar.setNavigationOnClickListener { v: View? -> finish() }
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.setDisplayShowTitleEnabled(false)
        }
        // The expanded title is made transparent, so the upper-cased title from showTitle appears
        // only once the toolbar has collapsed.
        detail_screen_referral_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)

        detail_screen_referral_toolbar.clipToStatusBar()
        // A config flag decides whether the zigzag bottom-sheet edge is shown with its drawable or
        // removed from the layout.
        if (appConfigService.isBottomSheetEnabled) {
            detail_screen_referral_zigzag.showView()
            detail_screen_referral_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            detail_screen_referral_zigzag.goneView()
        }
    }

    override fun showLockedRewards(numberOfLockedRewards: Int) {
        detail_screen_referral_locked_layout.showView()
        // The count is rendered as a bare number; for example, 3 shows as "3".
        detail_screen_referral_locked_number.text = "$numberOfLockedRewards"
    }

    override fun hideLockedRewards() {
        detail_screen_referral_locked_layout.goneView()
    }

    override fun showEarnedRewards(numberOfEarnedRewards: Int) {
        detail_screen_referral_earned_layout.showView()
        detail_screen_referral_earned_number.text = "$numberOfEarnedRewards"
    }

    override fun hideReward() {
        detail_screen_referral_earned_layout.goneView()
    }

    override fun showTitle(title: String?) {
        detail_screen_referral_title.text = title
        // The collapsed title is the upper-cased form of the same text. A null title leaves both
        // views with null text.
        detail_screen_referral_collapse_title.title = title?.toUpperCase()
    }

    override fun showCampaignId(campaignId: Int) {
        // Each call replaces the click listener. The click sends the parameter's campaignId to the
        // presenter, but the analytics call reads its fields from the activity's campaign
        // property.
        detail_screen_action_button_referral.setOnClickListener {
            presenter.loadReferral(campaignId)
            analyticsService.trackSourceDetails(
                campaign.retailerName,
                campaign.retailerId,
                campaign.campaignId,
                campaign.title
            )
        }
    }

    override fun hideImage() {
        // A bundled background drawable stands in when the campaign has no image.
        detail_screen_referral_imageview.setImageResource(R.drawable.background_loyalty_yoyogo)
    }

    override fun showImageUrl(imageUrl: String?) {
        detail_screen_referral_imageview.loadSecondaryAssetUrl(
            imageUrl,
            heightResId = R.dimen.size_image_vertical_alligator
        )
    }

    override fun showDescription(description: String?) {
        detail_screen_referral_description.text = description
    }

    override fun showEndDate(endDate: Date?) {
        // A null end date hides the line instead of leaving stale or empty text.
        if (endDate != null) {
            detail_screen_referral_item_days_time.showView()
            detail_screen_referral_item_days_time.text = resources.getString(
                R.string.referral_detailed_view_ends,
                endDate.toPrettyDateString()
            )
        } else {
            detail_screen_referral_item_days_time.goneView()
        }
    }

    /**
     * Requires campaign.reward to be non-null, because the !! below throws otherwise.
     */
    override fun showImmediateReward(
        campaign: ReferredCampaign,
        referralUrl: String
    ) {
        // Format arguments, in order: reward text, retailer name, app name, referral URL and short
        // end date. The end date may be null when the campaign has none.
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_reward,
            getRewardText(campaign.reward!!),
            campaign.retailerName,
            resources.getString(R.string.app_name),
            referralUrl,
            campaign.endDate?.toShortDateString()
        )
        launchShareIntent(shareMessage)
    }

    override fun showImmediateRewardLegacy(
        campaign: ReferredCampaign,
        referralUrl: String
    ) {
        // Uses the same resource as the non-legacy version but omits the retailer name from the
        // arguments.
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_reward,
            getRewardText(campaign.reward!!),
            resources.getString(R.string.app_name),
            referralUrl,
            campaign.endDate?.toShortDateString()
        )
        launchShareIntent(shareMessage)
    }

    override fun showDeferredReward(
        campaign: ReferredCampaign,
        referralUrl: String
    ) {
        // Uses the purchase variant of the message, with the same argument order as
        // showImmediateReward.
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_reward_purchase,
            getRewardText(campaign.reward!!),
            campaign.retailerName,
            resources.getString(R.string.app_name),
            referralUrl,
            campaign.endDate?.toShortDateString()
        )
        launchShareIntent(shareMessage)
    }

    override fun showDeferredRewardLegacy(
        campaign: ReferredCampaign,
        referralUrl: String
    ) {
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_reward_purchase,
            getRewardText(campaign.reward!!),
            resources.getString(R.string.app_name),
            referralUrl,
            campaign.endDate?.toShortDateString()
        )
        launchShareIntent(shareMessage)
    }

    override fun showReferralCampaign(campaign: ReferredCampaign, referralUrl: String) {
        // With no reward, the message carries only the retailer name, app name and URL.
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_no_reward,
            campaign.retailerName,
            resources.getString(R.string.app_name),
            referralUrl
        )
        launchShareIntent(shareMessage)
    }

    override fun showReferralCampaignLegacy(campaign: ReferredCampaign, referralUrl: String) {
        // Legacy form: app name and URL only.
        val shareMessage = resources.getString(
            R.string.referral_fragment_share_message_no_reward,
            resources.getString(R.string.app_name),
            referralUrl
        )
        launchShareIntent(shareMessage)
    }

    private fun launchShareIntent(shareMessage: String) {
        // Plain-text ACTION_SEND whose subject is the share title formatted with the app name.
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(
                R.string.referral_fragment_share_title,
                resources.getString(R.string.app_name)
            )
        )
        share.putExtra(Intent.EXTRA_TEXT, shareMessage)
        // Wrapping the intent in createChooser makes the picker appear on every share instead of
        // reusing a default app.
        startActivity(
            Intent.createChooser(
                share,
                resources.getString(R.string.referral_fragment_share_via)
            )
        )
    }

    // Builds the localized reward description for the given reward type; unknown types yield an empty string.
    private fun getRewardText(rewardReferralCampaign: RewardReferralCampaign): String {
        // The type is upper-cased, so "stamps" and "Stamps" both match. A null type falls through
        // to else. The quantity both selects the plural form and fills the number; for example,
        // type "points" with quantity 1 picks the singular form with "1".
        when (rewardReferralCampaign.type?.toUpperCase()) {
            "STAMPS" -> {
                return resources.getQuantityString(
                    R.plurals.referral_rewards_stamps,
                    rewardReferralCampaign.quantity,
                    rewardReferralCampaign.quantity.toString()
                )
            }
            "POINTS" -> {
                return resources.getQuantityString(
                    R.plurals.referral_rewards_points,
                    rewardReferralCampaign.quantity,
                    rewardReferralCampaign.quantity.toString()
                )
            }
            "VOUCHER" -> {
                // Vouchers also pass the reward name as a second format argument after the
                // quantity.
                return resources.getQuantityString(
                    R.plurals.referral_rewards_vouchers,
                    rewardReferralCampaign.quantity,
                    rewardReferralCampaign.quantity.toString(),
                    rewardReferralCampaign.name
                )
            }
            else -> return ""
        }
    }

    override fun showConnectivityError() {
        // Connectivity failures use the app-wide offline alert instead of the snackbar.
        YoyoApplication.showOfflineAlert(this)
    }

    /**
     * Error handling is delegated to the contract's shared helper, with this activity as the view.
     */
    override fun showError(error: Throwable) = ReferralContract.ReferralView.ReferralViewErrors.handleError(this, error)

    override fun showMessage(errorMessage: String) {
        // The snackbar is anchored to the description view and stays for the long duration.
        val snackbar = Snackbar.make(
            detail_screen_referral_description,
            errorMessage,
            Snackbar.LENGTH_LONG
        )
        snackbar.show()
    }

    override fun showLoading() {
        // The button text is made transparent rather than removed, so the spinner shows over the
        // button and the button keeps its size. hideLoading restores white text.
        detail_screen_action_button_referral.setTextColor(getColorCompat(android.R.color.transparent))
        detail_screen_button_loading.showView()
    }

    override fun hideLoading() {
        detail_screen_action_button_referral.setTextColor(getColorCompat(android.R.color.white))
        detail_screen_button_loading.goneView()
    }
}
