/*
 * Shows an order-ahead web page inside a WebView for one retailer. start packs the retailer id, an
 * optional card id and the order-ahead type into an Intent, and onCreate reads them back, asks the
 * injected presenter for a URL and sets up the WebView. The presenter answers through the view
 * callbacks: showUrl loads the page, showLoading and hideLoading toggle the progress bar, and
 * showMessage and showError report problems. The presenter is disposed when the activity is
 * destroyed.
 */
package com.norrarex.norrarex.orderahead.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norrarex.norrarex.R
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.orderahead.OrderAheadType
import com.norrarex.norrarex.ui.activities.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class OrderAheadActivity : BaseActivity(), OrderAheadContract.OrderAheadView, HasSupportFragmentInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var orderAheadPresenter: OrderAheadContract.Presenter

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun showError(error: Throwable) {
        // Uses the default body declared on OrderAheadContract.OrderAheadView.
        OrderAheadContract.OrderAheadView.ViewDefaults.showError(this, error)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter, tracker and fragment injector are
        // set before any restored fragment asks to be injected.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_orderahead)
        setupToolbar()

        intent?.run {
            // A missing retailer extra gives a retailer id of 0.
            val retailerId = getIntExtra(RETAILER_ID_EXTRA, 0)
            // Without a type extra the pre-order-day flow is used
            val orderAheadType =
                (getSerializableExtra(ORDER_AHEAD_TYPE_EXTRA) ?: OrderAheadType.PRE_O_DAY) as OrderAheadType
            // start always writes the card extra, so a null card id takes the two-argument
            // getUrl.
            if (getStringExtra(CARD_ID_EXTRA) != null) {
                val cardId = getStringExtra(CARD_ID_EXTRA)
                orderAheadPresenter.getUrl(orderAheadType, retailerId, cardId)
            } else {
                orderAheadPresenter.getUrl(orderAheadType, retailerId, null)
            }

            // The WebView is configured after getUrl is requested. Any load still comes after this
            // setup because showUrl posts its load to the view's queue.
            findViewById<WebView>(R.id.activity_order_ahead_webview).run {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webViewClient = WebViewClient()
            }
        }
    }

    override fun showUrl(url: String) {
        // Posting defers loadUrl to the UI thread's message queue. A call made synchronously from
        // getUrl during onCreate therefore loads only after JavaScript and DOM storage are
        // enabled.
        findViewById<WebView>(R.id.activity_order_ahead_webview).post {
            findViewById<WebView>(R.id.activity_order_ahead_webview).loadUrl(url)
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told to dispose after the activity's own teardown has run.
        orderAheadPresenter.dispose()
    }

    override fun showMessage(errorMessage: String) {
        Snackbar.make(findViewById(R.id.activity_order_ahead_webview), errorMessage, Snackbar.LENGTH_LONG).show()
        // Each message shown is also reported to analytics as an activity error.
        analyticsService.trackActivityError(this, errorMessage)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.activity_order_ahead_toolbar))
        val upArrow = ContextCompat.getDrawable(this, R.drawable.close_nav_icon)
        // getDrawable can return null. The tint is then skipped, and the null is still passed to
        // setHomeAsUpIndicator.
        if (upArrow != null) {
            // SRC_ATOP paints the title text color over the icon's opaque pixels, so the icon
            // keeps its shape.
            upArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.titleTextColor),
                BlendModeCompat.SRC_ATOP
            )
        }
        supportActionBar?.run {
            setHomeAsUpIndicator(upArrow)
            setDisplayHomeAsUpEnabled(true)
            title = resources.getString(R.string.menu_order_ahead)
        }
        // The close icon finishes the activity directly rather than navigating up.
        findViewById<Toolbar>(R.id.activity_order_ahead_toolbar).setNavigationOnClickListener { finish() }
    }

    companion object {
        private const val RETAILER_ID_EXTRA = "retailer_id_extra"
        private const val CARD_ID_EXTRA = "card_id_extra"
        private const val ORDER_AHEAD_TYPE_EXTRA = "order_ahead_type_extra"

        /**
         * By default there is no card id and the type is PRE_O_DAY, which matches the fallback
         * onCreate uses when the type extra is missing.
         */
        fun start(context: Context, retailerId: Int?, cardId: String? = null, orderAheadType: OrderAheadType = OrderAheadType.PRE_O_DAY) =
            Intent(context, OrderAheadActivity::class.java).run {
                putExtra(RETAILER_ID_EXTRA, retailerId)
                putExtra(CARD_ID_EXTRA, cardId)
                putExtra(ORDER_AHEAD_TYPE_EXTRA, orderAheadType)
                context.startActivity(this)
            }
    }

}
