/*
 * Shows one season reward on a full-screen collapsing detail screen and passes the user's actions
 * to an injected presenter. The reward and its season come from intent extras, and the presenter
 * receives them in onCreate. The presenter then calls back through the view methods below to fill
 * in the image, name, terms and points or days text, lock overlay and action button. A claim that
 * yields a voucher hands off to the voucher screen, and the presenter is disposed each time the
 * activity stops.
 */
package com.norrarex.challenges.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.norrarex.challenges.R
import com.norrarex.challenges.seasons.RewardDetailContract.RewardDetailPresenter
import com.norrarex.challenges.seasons.RewardDetailContract.RewardDetailView
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.SeasonReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.setFullscreen
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_detail_season_rewards.*
import javax.inject.Inject

class SeasonRewardDetailActivity : BaseActivity(), RewardDetailView {

    @Inject
    lateinit var appConfigSerivce: AppConfigService

    @Inject
    lateinit var presenter: RewardDetailPresenter

    /**
     * Set only in onCreate once both extras are present; any access before that would throw.
     */
    lateinit var reward: SeasonReward

    lateinit var season: Season

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so that presenter and appConfigSerivce are ready
        // before any later step uses them.
        AndroidInjection.inject(this)
        super.onCreate(bundle)

        setContentView(R.layout.activity_detail_season_rewards)
        val reward = intent.getParcelableExtra<SeasonReward>("season_reward_extra")
        val season = intent.getParcelableExtra<Season>("season_reward_extra_season")
        // If either extra is missing, the screen closes right away, and the return skips the
        // presenter call and the view setup that read the lateinit fields.
        if (reward == null || season == null) {
            finish()
            return
        } else {
            this.reward = reward
            this.season = season
        }

        // The lateinit fields are passed rather than the locals; both hold the same non-null
        // values at this point.
        presenter.onRewardOpened(this.reward, this.season)

        window.setFullscreen()

        setupToolbar()
        adjustHeaderPadding()
    }

    override fun onStop() {
        super.onStop()
        // The presenter is disposed on every stop, not only on destroy.
        presenter.dispose()
    }

    private fun setupToolbar() {
        setSupportActionBar(detail_screen_reward_toolbar)
        detail_screen_reward_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        detail_screen_reward_toolbar.setNavigationOnClickListener { finish() }

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        // A transparent expanded title hides the collapsing title while the header is open, so
        // only the large reward title shows there.
        detail_screen_reward_collapse_title.setExpandedTitleColor(Color.TRANSPARENT)
        detail_screen_reward_toolbar.clipToStatusBar()

        // The app config decides whether the zigzag bottom edge is shown; otherwise it takes no
        // space.
        if (appConfigSerivce.hasZigzagEdge()) {
            detail_screen_reward_zigzag.showView()
            detail_screen_reward_zigzag.setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            detail_screen_reward_zigzag.goneView()
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun showMessage(errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.challenges_modal_error_title)
        builder.setMessage(com.norrarex.norrarex.R.string.yoyo_application_offline_message_subtitle)
        builder.setPositiveButton(android.R.string.ok, null)
        builder.create()
        builder.show()
    }

    // Reserves room below the header for every bottom button that is not gone.
    private fun adjustHeaderPadding() {
        // A visible button counts 1 and a gone one counts 0, so with the single action button
        // visible the margin is one button_height_edge2edge; when it is gone the margin is 0.
        val bottomMargin = sequenceOf<AppCompatButton>(detail_screen_reward_action_button)
                .map { if (it.visibility != View.GONE) 1 else 0 }
                .fold(0f) { total, buttonsWeight -> total + buttonsWeight * resources.getDimension(R.dimen.button_height_edge2edge) }
        detail_screen_reward_header.setBottomMargin(bottomMargin.toInt())
    }

    override fun showClaimable(reward: SeasonReward) {
        detail_screen_reward_action_button.text = resources.getString(R.string.challenges_claim_button)
        // The reward id comes from the parameter, while the season id and retailer id come from
        // the season field set in onCreate.
        detail_screen_reward_action_button.setOnClickListener { presenter.claimReward(reward.id, season.id, season.retailerId) }
    }

    override fun showTimerContent() {
        // In this state the action button just closes the screen.
        detail_screen_reward_action_button.setOnClickListener { finish() }
    }

    override fun setRewardImage(imageUrl: String?) {
        detail_screen_reward_imageview.showView()
        detail_screen_reward_imageview.loadSecondaryAssetUrl(imageUrl, heightResId = R.dimen.size_image_vertical)
    }

    override fun setRewardName(name: String?) {
        detail_screen_reward_title.text = name
        // The collapsing title shows the name in upper case, and a null name stays null.
        detail_screen_reward_collapse_title.title = name?.toUpperCase()
    }

    override fun setPointsNeeded(pointsNeeded: Int) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_star_reward)

        // The icon is only replaced when the drawable resolves; otherwise the text is still set.
        if (drawable != null) {
            detail_screen_reward_item_days_time.setIconDrawable(drawable)
        }

        // This view is also written by setRewardPoints, so whichever of the two is called last
        // sets the text.
        detail_screen_reward_item_days_time.text = getString(R.string.challenges_points_remaining, pointsNeeded)
    }

    override fun showInsufficientPoints() {
        detail_screen_reward_lock.showView()
        detail_screen_reward_lock_background.showView()
    }

    override fun setRewardPoints(daysLeft: Int) {
        detail_screen_reward_item_days_time.text = getString(R.string.challenges_days_left, daysLeft)
    }

    override fun setTerms(terms: String?) {
        detail_screen_reward_description.text = terms
    }

    override fun showVoucher(voucher: Voucher) {
        startActivity(
                Intent(this, DetailedVoucherAlligatorActivity::class.java)
                        .putExtra("retailer_voucher", voucher))
        // Finishing here means that going back from the voucher screen skips this detail screen.
        finish()
    }

}
