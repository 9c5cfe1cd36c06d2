/*
 * Shows a modal describing an ordering partner and hands the user off to it. start sends the
 * partner, the retailer id and the retailer name. onCreate stores the id and name and gives the
 * partner to the presenter, which calls back showOrderingPartner to inflate the layout, set up the
 * toolbar and bind the views. The action button and the info menu item both go through the
 * presenter, which answers with openDeepLink or showArticleId. The stored retailer id and name are
 * passed to both tracking events.
 */
package com.norrarex.norrarex.orderingPartner.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.norrarex.lib.io.model.yoyo.OrderingPartner
import com.norrarex.norrarex.R
import com.norrarex.norrarex.connectivity.support.SupportService
import com.norrarex.norrarex.ui.activities.BaseActivity
import com.norrarex.norrarex.ui.views.CircularImageView
import com.norrarex.norrarex.utils.loadCircularImageFromUrl
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.utils.context.openBrowser
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class OrderingPartnerActivity : BaseActivity(), OrderingPartnerContract.View2, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var presenter: OrderingPartnerContract.Presenter

    @Inject
    lateinit var zendeskService: SupportService

    private var retailerId: Long = 0
    private var retailerName: String? = null

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout is set once the presenter hands the partner back
        intent?.run {
            // The partner is read as a Parcelable and cast to OrderingPartner, matching how start
            // writes it.
            val orderingPartner = getParcelableExtra<Parcelable>(EXTRA_ORDERING_PARTNER) as OrderingPartner
            // A missing id extra gives 0, and that value is then passed to the tracking events.
            retailerId = getLongExtra(EXTRA_RETAILER_ID, 0)
            retailerName = getStringExtra(EXTRA_RETAILER_NAME)
            presenter.onPartnerLoaded(orderingPartner)
        }
    }

    override fun showOrderingPartner(orderingPartner: OrderingPartner) {
        // The layout must be inflated first, because setupToolbar and bindPartner look up views in
        // it.
        inflateLayout()
        setupToolbar()
        bindPartner(orderingPartner)
        // The primary event is tracked each time a partner is shown.
        presenter.trackPrimaryEvent(retailerId, retailerName)
    }

    private fun inflateLayout() {
        setContentView(R.layout.activity_ordering_partner)
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.ordering_partner_modal_toolbar).apply {
            setNavigationIcon(R.drawable.ic_close_toolbar_primary)
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.menu_ordering_partner)
            // The info item asks the presenter for a help article id, and other items go to the
            // default handler. The listener returns true in both cases.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.ordering_partner_info) presenter.onArticleIdRequested()
                else super.onOptionsItemSelected(menuItem)
                true
            }
        }
    }

    private fun bindPartner(partner: OrderingPartner) {
        // An empty logo URL leaves no image to load, so the circle is filled with the primary
        // color instead.
        if (partner.partnerLogo.isNotEmpty()) {
            findViewById<android.widget.ImageView>(R.id.ordering_partner_modal_partner_logo).loadCircularImageFromUrl(partner.partnerLogo)
        } else {
            findViewById<CircularImageView>(R.id.ordering_partner_modal_partner_logo)
                .setBackgroundColor(baseContext.getColorCompat(R.color.alligator_primary))
        }
        findViewById<AppCompatTextView>(R.id.ordering_partner_modal_title).text = partner.modalTitleText
        findViewById<AppCompatTextView>(R.id.ordering_partner_modal_body).text = partner.modalBodyText
        findViewById<AppCompatButton>(R.id.ordering_partner_modal_action_button).apply {
            text = partner.modalActionText
            setOnClickListener(PartnerActionListener(partner, this@OrderingPartnerActivity))
        }
    }

    private class PartnerActionListener(
        private val partner: OrderingPartner,
        private val activity: OrderingPartnerActivity
    ) : View.OnClickListener {
        /**
         * The click only tells the presenter to open the current partner.
         */
        override fun onClick(v: View?) = activity.presenter.openCurrentPartner()
    }

    /**
     * A null deep link makes the !! throw, and the catch then opens partnerUrl. For example,
     * deepLinkUrl = null with a web address as partnerUrl opens that web address. Either way, the
     * run block then tracks the secondary event and closes the modal. If the fallback openBrowser
     * throws, both steps are skipped.
     */
    override fun openDeepLink(deepLinkUrl: String?, partnerUrl: String) = try {
        openBrowser(deepLinkUrl!!)
    } catch (ex: Exception) {
        // Fall back to the partner's web page when the deep link can't be opened
        openBrowser(partnerUrl)
    }.run {
        presenter.trackSecondaryEvent(retailerId, retailerName)
        finish()
    }

    /**
     * The article id requested from the info menu is opened through the support service.
     */
    override fun showArticleId(articleId: String) =
        zendeskService.openArticle(articleId)

    companion object Factory {
        private const val EXTRA_ORDERING_PARTNER = "OrderingPartnerActivity.EXTRA_ORDERING_PARTNER"
        private const val EXTRA_RETAILER_ID = "OrderingPartnerActivity.EXTRA_RETAILER_ID"
        private const val EXTRA_RETAILER_NAME = "OrderingPartnerActivity.EXTRA_RETAILER_NAME"

        fun start(context: Context, orderingPartner: OrderingPartner, retailerId: Long, retailerName: String?) =
            Intent(context, OrderingPartnerActivity::class.java).let {
                it.putExtra(EXTRA_ORDERING_PARTNER, orderingPartner)
                it.putExtra(EXTRA_RETAILER_ID, retailerId)
                it.putExtra(EXTRA_RETAILER_NAME, retailerName)
                // NEW_TASK lets start be called with a non-Activity context, such as the
                // application context.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
    }

}
