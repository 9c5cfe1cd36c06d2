/*
 * Shows the detail screen for one points reward passed in the launching intent, and lets the user
 * buy it with points through a bottom sheet. onCreate reads the reward, the user's point balance
 * and a retailer id from the intent, then hands the reward to the injected presenter, which fills
 * the screen through the PointsContract.View2 callbacks implemented here. The purchase sheet
 * opened by showPurchaseSheet is kept in the dialog and bottomSheetView fields, and showVoucher,
 * showMessage and dismissPurchaseSheet act on it later. A completed claim ends the activity with
 * RESULT_OK and the voucher id as a result extra.
 */
package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.viewpagerindicator.CirclePageIndicator
import com.norrarex.lib.io.model.yoyo.PointReward
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.R
import com.norrarex.norrarex.YoyoApplication
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.presentation.points.PointsContract
import com.norrarex.norrarex.services.AppConfigProvider
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator
import com.norrarex.norrarex.utils.bindView
import com.norrarex.norrarex.utils.clipToStatusBar
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.loadSecondaryLogo
import com.norrarex.norrarex.utils.loadSecondaryLogoWithColour
import com.norrarex.norrarex.utils.setBottomMargin
import com.norrarex.norrarex.utils.setBottomSheetEdge
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.openBottomSheet
import com.norrarex.norrarex.utils.context.setFullscreen
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.text.NumberFormat
import javax.inject.Inject

class DetailedPointRewardsAlligatorActivity : BaseActivity(), PointsContract.View2, HasSupportFragmentInjector {

    /**
     * Receives the reward from onCreate and the claim request from the purchase sheet, and is
     * disposed in onStop.
     */
    @Inject lateinit var presenter: PointsContract.Presenter
    @Inject lateinit var appConfigService: AppConfigProvider
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Bottom sheet dialog created by showPurchaseSheet. It stays null until the first purchase
     * sheet opens and is replaced each time another opens.
     */
    private var dialog: Dialog? = null

    /**
     * Root view of the latest purchase sheet. While it is null, showVoucher and showMessage do
     * nothing.
     */
    private var bottomSheetView: View? = null

    /**
     * Returns the injected dispatcher so that fragments hosted by this activity can be injected.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * Point balance from the intent, which defaults to 0 when the extra is missing.
     * showRewardDetail compares it with the reward price.
     */
    private var userPoints = 0

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // lifecycle code uses them.
        AndroidInjection.inject(this)
        super.onCreate(bundle)

        setContentView(R.layout.activity_detail_screen_alligator)

        // The extra is read only when it is present and non-null. Otherwise intentPointReward is
        // null and the activity finishes at the end of onCreate.
        val intentPointReward = if (intent.hasExtra("points_parcelable_extra") && intent.getParcelableExtra<PointReward>("points_parcelable_extra") != null) {
            intent.getParcelableExtra<PointReward>("points_parcelable_extra")
        } else {
            null
        }

        userPoints = intent.getIntExtra("user_points_extra", 0)
        setResumed(intent.getBooleanExtra("verification_lock_extra", false))

        val retailerId = intent.getStringExtra("extra_retailer_id")

        window.setFullscreen()

        // This screen shows a single image, so the image pager and its page indicator are hidden.
        findViewById<ViewPager>(R.id.detail_screen_images).goneView()
        findViewById<CirclePageIndicator>(R.id.detail_screen_images_pager_indicator).goneView()

        setupToolbar()

        // Without a reward, nothing is shown and the activity closes. A missing retailer id is
        // passed on through orEmpty rather than as null.
        intentPointReward?.let { presenter.onRewardSelected(it, retailerId.orEmpty()) } ?: finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.detail_screen_toolbar))
        findViewById<Toolbar>(R.id.detail_screen_toolbar).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.detail_screen_toolbar).setNavigationOnClickListener { finish() }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // A transparent expanded title means the collapsing toolbar's title only shows once the
        // header collapses.
        findViewById<CollapsingToolbarLayout>(R.id.detail_screen_collapse_title).setExpandedTitleColor(Color.TRANSPARENT)
        findViewById<Toolbar>(R.id.detail_screen_toolbar).clipToStatusBar()

        // The zigzag edge image is shown with its edge drawable only when the app configuration
        // enables it. Otherwise it is removed from the layout.
        if (appConfigService.isZigzagEnabled()) {
            findViewById<ImageView>(R.id.detail_screen_zigzag).showView()
            findViewById<ImageView>(R.id.detail_screen_zigzag).setBottomSheetEdge(R.drawable.nca_bottom_sheet_edge)
        } else {
            findViewById<ImageView>(R.id.detail_screen_zigzag).goneView()
        }
    }

    override fun hideRetailerInfo() {
        findViewById<RetailerLogo>(R.id.detail_screen_logo).goneView()
        findViewById<View>(R.id.detail_screen_logo_margin).goneView()
    }

    /**
     * Works like showRetailerInfo, except that the logo loader also gets the retailer id and the
     * config's border flag instead of a white colour.
     */
    override fun showPointsDetail(retailerName: String?, retailerId: String?, retailerImage: String?) {
        findViewById<RetailerLogo>(R.id.detail_screen_logo).showView()
        findViewById<View>(R.id.detail_screen_logo_margin).showView()
        findViewById<RetailerLogo>(R.id.detail_screen_logo).loadSecondaryLogo(retailerName, retailerImage, retailerId, R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size, appConfigService.isLogoBordered())
    }

    override fun showRetailerInfo(retailerName: String?, retailerImage: String?) {
        findViewById<RetailerLogo>(R.id.detail_screen_logo).showView()
        findViewById<View>(R.id.detail_screen_logo_margin).showView()
        findViewById<RetailerLogo>(R.id.detail_screen_logo).loadSecondaryLogoWithColour(retailerName, retailerImage, getColorCompat(R.color.white), R.dimen.wallet_voucher_retailer_image_size, R.dimen.wallet_voucher_retailer_image_size)
    }

    override fun showReward(pointReward: PointReward) {
        // The button label depends on whether the reward is valid at all outlets. A click opens
        // the outlets dialog with the same title.
        findViewById<TextView>(R.id.detail_screen_outlets_button).text = resources.getString(if (pointReward.availableAllOutlets) R.string.retailer_voucher_view_all_outlets_text else R.string.retailer_voucher_view_selected_outlets_text)

        findViewById<TextView>(R.id.detail_screen_outlets_button).setOnClickListener { showOutletsDialog(pointReward) }
    }

    private fun showOutletsDialog(pointReward: PointReward) {
        val title = if (pointReward.availableAllOutlets) R.string.retailer_voucher_view_all_outlets_text else R.string.retailer_voucher_view_selected_outlets_text
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setPositiveButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }

        val arrayAdapter = ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_1)
        // Outlet names are listed in natural string order. A null outlet array leaves the list
        // empty.
        pointReward.displayOutletsArray?.let { arrayAdapter.addAll(it.sorted()) }

        builder.setAdapter(arrayAdapter, null)
        builder.setCancelable(true)
        builder.create().setCanceledOnTouchOutside(true)
        builder.show()
    }

    override fun showRewardDetail(pointReward: PointReward) {
        val pointsCost = pointReward.pointsPrice

        // The plural form is chosen by the raw price, while the shown number is formatted for the
        // default locale. For example, 1500 becomes "1,500" in an English locale.
        findViewById<AppCompatButton>(R.id.detail_screen_action_button).text = resources.getQuantityString(R.plurals.points_detail_buy_text, pointsCost, NumberFormat.getInstance().format(pointsCost))
        findViewById<AppCompatButton>(R.id.detail_screen_call_to_action_button).goneView()

        // With too few points, the button is disabled and relabelled with the shortfall. For
        // example, a price of 500 and a balance of 320 show 180 needed. No click listener is set
        // in that case, so the purchase sheet only opens when the balance covers the price.
        if (userPoints < pointReward.pointsPrice) {
            findViewById<AppCompatButton>(R.id.detail_screen_action_button).isEnabled = false
            val neededPoints = pointReward.pointsPrice - userPoints
            findViewById<AppCompatButton>(R.id.detail_screen_action_button).text = resources.getString(R.string.points_detailed_needed, neededPoints)
        } else {
            findViewById<AppCompatButton>(R.id.detail_screen_action_button).setOnClickListener { showPurchaseSheet(pointReward) }
        }
    }

    override fun showImage(itemImage: String?) {
        findViewById<ImageView>(R.id.detail_screen_imageview).showView()
        findViewById<ImageView>(R.id.detail_screen_imageview).loadSecondaryAssetUrl(itemImage, heightResId = R.dimen.size_image_vertical)
    }

    /**
     * Keeps the image view visible and shows a fixed drawable in place of a remote image.
     */
    override fun hideImage() {
        findViewById<ImageView>(R.id.detail_screen_imageview).showView()
        findViewById<ImageView>(R.id.detail_screen_imageview).setImageResource(R.drawable.background_loyalty_yoyogo)
    }

    override fun showTitle(title: String?) {
        findViewById<TextView>(R.id.detail_screen_title).text = title
        // The collapsing toolbar shows the title in upper case using the default locale. The
        // days-and-times view is always hidden here.
        findViewById<CollapsingToolbarLayout>(R.id.detail_screen_collapse_title).title = title?.toUpperCase()
        findViewById<DaysAndTimesTextViewAlligator>(R.id.detail_screen_item_days_time).goneView()
    }

    /**
     * The passed text is ignored and the subtitle view is removed from the layout.
     */
    override fun hideSubtitle(text: String?) {
        findViewById<TextView>(R.id.detail_screen_subtitle).goneView()
    }

    override fun showSubheading(text: String?) {
        findViewById<TextView>(R.id.detail_screen_description).text = text
    }

    /**
     * Switches the open purchase sheet from the reward details to the purchased state. It does
     * nothing if no sheet has been opened.
     */
    override fun showVoucher(voucher: Voucher) {
        bottomSheetView?.let { bottomSheetView ->
            bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_details_layout).value.goneView()
            bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_action_layout).value.showView()

            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_action_title).value as TextView).text = getString(R.string.offer_bottom_sheet_reward_title)
            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_action_description).value as TextView).text = getString(R.string.offer_bottom_sheet_purchased_description)
            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_iv).value as ImageView).setImageResource(R.drawable.ic_bottomsheet_purchased)

            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_buy).value as AppCompatButton).apply {
                text = getString(R.string.offer_bottom_sheet_purchased_button)
                setOnClickListener {
                    // Closes the sheet, returns the voucher id under "voucherId" with RESULT_OK to
                    // the caller, and ends this activity.
                    dismissPurchaseSheet()
                    val intent = Intent().putExtra("voucherId", voucher.id)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun showLoading() {
        progressBar?.show()
    }

    override fun hideLoading() {
        progressBar?.hide()
    }

    override fun dismissPurchaseSheet() {
        dialog?.dismiss()
    }

    /**
     * The snackbar is anchored to the purchase sheet, so messages that arrive before a sheet is
     * opened are dropped.
     */
    override fun showMessage(errorMessage: String) {
        bottomSheetView?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Error handling is delegated to the contract's shared default handler.
     */
    override fun showError(error: Throwable) = PointsContract.View2.ViewDefaults.handleError(this, error)

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop. Nothing in this class restarts the presenter when the activity
        // is shown again.
        presenter.dispose()
    }

    override fun showConnectivityError() {
        YoyoApplication.showOfflineAlert(this)
    }

    /**
     * Each call inflates a new sheet and dialog and replaces the previous references. It then sets
     * the details state: the link card and action layout are hidden, and the cost is shown as the
     * unformatted price next to the reward name.
     */
    fun showPurchaseSheet(pointReward: PointReward) {
        // The view is inflated against the content view for its layout parameters but not
        // attached; openBottomSheet attaches it to the dialog.
        bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_offers_purchase, findViewById<ViewGroup>(android.R.id.content), false)

        dialog = Dialog(this, R.style.MaterialDialogSheet)
        dialog?.openBottomSheet(bottomSheetView!!)
        bottomSheetView?.let { bottomSheetView ->

            bottomSheetView.bindView<View>(R.id.bottom_sheet_pba_link_card).value.goneView()
            bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_details_layout).value.showView()
            bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_action_layout).value.goneView()
            val pointsCost = pointReward.pointsPrice
            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_cost).value as TextView).text = pointsCost.toString()
            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_name).value as TextView).text = pointReward.name
            bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_pts).value.showView()

            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_buy).value as AppCompatButton).apply {
                text = getString(R.string.offer_bottom_sheet_points_claim)
                // The claim only asks the presenter for a voucher. The sheet stays open, and
                // showVoucher or showMessage act on it afterwards.
                setOnClickListener { presenter.onVoucherRequested(pointReward.id) }
            }

            (bottomSheetView.bindView<View>(R.id.bottom_sheet_offer_cancel).value as AppCompatButton).setOnClickListener { dialog?.dismiss() }
        }
    }

    override fun updateHeaderMargin() {
        // One button height of margin for each listed view that is not gone
        val headerMargin = sequenceOf<TextView>()
            .map { if (it.visibility != View.GONE) 1 else 0 }
            .fold(0f) { margin, visible -> margin + visible * resources.getDimension(R.dimen.button_height_edge2edge) }

        // The summed margin is truncated to whole pixels and applied as the bottom margin of the
        // scrolling header.
        findViewById<NestedScrollView>(R.id.detail_screen_header).setBottomMargin(headerMargin.toInt())
    }
}
