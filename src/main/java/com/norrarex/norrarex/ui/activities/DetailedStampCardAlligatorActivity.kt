/*
 * Acts as the view half of a stamp card presenter. onCreate injects, sets the layout, passes the
 * verification lock extra to setResumed, initializes the presenter and hands it the parcelled
 * StampCard; onStop disposes the presenter. The presenter then calls the show, hide and set
 * methods, each of which looks up one view of activity_detailed_stamp_card by id and changes its
 * text, image, colour or visibility. No view is cached, so every call repeats findViewById.
 * Loading uses the base activity's progress bar, errors go to StampCardView2.StampCardViewErrors,
 * and messages go to a long Snackbar.
 */
package com.norrarex.norrarex.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.stamp.StampCardContract.StampCardPresenter
import com.norrarex.norrarex.stamp.StampCardContract.StampCardView2
import com.norrarex.norrarex.ui.views.stampCard.StampCardAdapter
import com.norrarex.norrarex.ui.views.stampCard.StampCardView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadImageWithPlaceholder
import com.norrarex.norrarex.utils.loadSecondaryLogo
import com.norrarex.norrarex.utils.showView
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Detail screen of one stamp card, opened with the card in "extra_stamp_card" (from the retailer
 * stamp card row and from deep links). The presenter decides which sections are shown.
 */
class DetailedStampCardAlligatorActivity : BaseActivity(), StampCardView2, HasSupportFragmentInjector {

    @Inject
    lateinit var presenter: StampCardPresenter

    /**
     * Returned by supportFragmentInjector, so fragments added to this activity are injected
     * through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter is set before base-class code or
        // restored fragments run.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed_stamp_card)
        // A missing verification_lock_extra counts as false.
        setResumed(intent.getBooleanExtra("verification_lock_extra", false))

        presenter.initialize()
        // getParcelableExtra returns null when the extra is absent, and that null goes to the
        // presenter as it is.
        presenter.displayStampCard(intent.getParcelableExtra<StampCard>("extra_stamp_card"))
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }

    /**
     * colorRes is a colour resource id, resolved through getColorCompat before it is applied to
     * the root layout.
     */
    override fun setBackgroundColor2(colorRes: Int) =
            findViewById<View>(R.id.detail_stamp_card_layout).setBackgroundColor(getColorCompat(colorRes))

    /**
     * The show-only calls below never hide their view again; only the rewards text and the redeem
     * button have a matching hide.
     */
    override fun showProgress() = findViewById<TextView>(R.id.detail_stamp_card_progress).showView()

    override fun showTerms() = findViewById<TextView>(R.id.detail_stamp_card_terms).showView()

    override fun showFooter() = findViewById<TextView>(R.id.detail_stamp_card_rewards).showView()

    override fun showHeader() = findViewById<TextView>(R.id.detail_stamp_card_title).showView()

    override fun showLegend() = findViewById<TextView>(R.id.detail_stamp_card_legend).showView()

    override fun showStampsGrid() = findViewById<StampCardView>(R.id.detail_stamp_card_stamps).showView()

    override fun showStampCard(stampCard: StampCard) {
        // A new StampCardAdapter is built on every call, with this activity as its second
        // argument.
        findViewById<StampCardView>(R.id.detail_stamp_card_stamps).setAdapter(StampCardAdapter(stampCard, this))
    }

    override fun showRetailers() = findViewById<TextView>(R.id.detail_stamp_card_retailers).showView()

    override fun showDescription(description: String?) {
        // A null description clears the text; the same holds for showDetails.
        findViewById<TextView>(R.id.detail_stamp_card_description).text = description
    }

    override fun showDetails(details: String?) {
        findViewById<TextView>(R.id.detail_stamp_card_details).text = details
    }

    /**
     * A null drawable empties the background image.
     */
    override fun clearBackgroundImage() = findViewById<ImageView>(R.id.detail_stamp_card_background).setImageDrawable(null)

    /**
     * url may be null; what then shows depends on loadImageWithPlaceholder.
     */
    override fun showBackgroundImage(url: String?) = findViewById<ImageView>(R.id.detail_stamp_card_background).loadImageWithPlaceholder(url)

    override fun showStampCardDetails(stampCard: StampCard) {
        findViewById<TextView>(R.id.detail_stamp_card_title).text = stampCard.name
        // The format string receives count first and max second; for example, a card with count 3
        // and max 10 passes 3 and then 10.
        findViewById<TextView>(R.id.detail_stamp_card_progress).text =
                getString(R.string.detail_stamp_card_progress, stampCard.count, stampCard.max)
        findViewById<TextView>(R.id.detail_stamp_card_retailers).text = stampCard.brandName
    }

    /**
     * The same call as the coloured variant, with color null.
     */
    override fun showSecondaryLogo(secondaryLogoImage: String?, retailerName: String?) =
            showSecondaryLogoWithColor(secondaryLogoImage, null, retailerName)

    override fun showSecondaryLogoWithColor(secondaryLogoImage: String?, color: String?, retailerName: String?) {
        // The same dimension resource is passed for both size arguments.
        findViewById<RetailerLogo>(R.id.detail_stamp_card_logo).loadSecondaryLogo(secondaryLogoImage, retailerName, color,
                R.dimen.retailer_secondary_logo_size, R.dimen.retailer_secondary_logo_size)
    }

    /**
     * Hides the same TextView that showFooter shows.
     */
    override fun hideRewards() = findViewById<TextView>(R.id.detail_stamp_card_rewards).goneView()

    override fun showRedeemButton() = findViewById<View>(R.id.detail_stamp_card_redeem).showView()

    override fun hideRedeemButton() = findViewById<View>(R.id.detail_stamp_card_redeem).goneView()

    override fun showRewardBadge() = findViewById<TextView>(R.id.detail_stamp_card_badge).showView()

    override fun showLoading() {
        // progressBar is nullable, so these calls do nothing when the base activity has none.
        progressBar?.show()
    }

    override fun hideLoading() {
        progressBar?.hide()
    }

    override fun showError(error: Throwable) = StampCardView2.StampCardViewErrors.handleError(this, error)

    override fun showMessage(message: String) {
        // The Snackbar is anchored on the root layout and stays for LENGTH_LONG.
        Snackbar.make(findViewById(R.id.detail_stamp_card_layout), message, Snackbar.LENGTH_LONG).show()
    }
}
