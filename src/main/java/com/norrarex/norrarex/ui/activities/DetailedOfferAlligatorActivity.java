/*
 * Shows the detail screen for a single in-app purchase offer and acts as the passive view of an
 * OfferContract presenter. onCreate injects dependencies, inflates the layout, hides the image
 * pager and sets up the toolbar. It then passes the purchase parcelled in the launching intent to
 * the presenter. The presenter calls back the show and hide methods to fill in the title, image,
 * subtitle or footer, description, outlets button and buy button. The buy button opens a purchase
 * bottom sheet, and the outlets button lists the outlets in a dialog. Every view lookup goes
 * through findViewCached, which memoizes findViewById by id.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.offersheet.OfferPurchaseSheet;
import com.norrarex.norrarex.presentation.offer.OfferContract;
import com.norrarex.norrarex.services.AppConfigProvider;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

public final class DetailedOfferAlligatorActivity extends BaseActivity implements OfferContract.View2, HasSupportFragmentInjector {
    /**
     * Map from view id to view, created lazily by findViewCached and never cleared here, so found
     * views stay cached for the life of the activity.
     */
    private HashMap viewCache;
    /**
     * Anchor view for snackbars in showMessage; while it is null, messages are silently dropped.
     */
    private View rootView;
    /**
     * Filled during AndroidInjection.inject and returned by supportFragmentInjector, so fragments
     * hosted by this activity can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public AppConfigProvider appConfigService;

    /**
     * Receives the offer in onCreate and then drives the view through the show and hide callbacks
     * below.
     */
    @Inject
    public OfferContract.Presenter presenter;

    @Override
    public void showError(Throwable th) {
        com.norrarex.norrarex.mvp.ErrorView.ErrorDefaults.handleError(this, th);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so the injected fields, including the fragment
        // injector, are ready when restored fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        // The layout must be set before any findViewCached call, because findViewById returns null
        // until content exists.
        setContentView(R.layout.activity_detail_screen_alligator);
        // The offer arrives under the key "prebuy"; when it is missing, onOfferLoaded is skipped
        // and the presenter is given no offer.
        InAppPurchase inAppPurchase = (InAppPurchase) getIntent().getParcelableExtra("prebuy");
        setResumed(getIntent().getBooleanExtra("verification_lock_extra", false));
        Window window = getWindow();
        WindowUtils.setFullscreenWithDefaults(window, false, 1, null);
        // The multi-image pager and its indicator are hidden; the image is shown instead through
        // the single ImageView that showImage reveals.
        ViewPager viewPager = (ViewPager) findViewCached(R.id.detail_screen_images);
        ViewExtensionsKt.goneView(viewPager);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewCached(R.id.detail_screen_images_pager_indicator);
        ViewExtensionsKt.goneView(circlePageIndicator);
        setupToolbar();
        if (inAppPurchase != null) {
            OfferContract.Presenter presenter2 = this.presenter;
            presenter2.onOfferLoaded(inAppPurchase);
        }
        updateHeaderHeight();
    }

    private final void setupToolbar() {
        // The same toolbar is installed as the action bar and then given a back arrow that
        // finishes the activity. Its expanded title color 0 is fully transparent, so the large
        // title shows only through the separate title text view filled in showTitle.
        setSupportActionBar((Toolbar) findViewCached(R.id.detail_screen_toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the display options are set only when an action
        // bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((Toolbar) findViewCached(R.id.detail_screen_toolbar)).setNavigationOnClickListener(view -> finish());
        ((CollapsingToolbarLayout) findViewCached(R.id.detail_screen_collapse_title)).setExpandedTitleColor(0);
        Toolbar toolbar = (Toolbar) findViewCached(R.id.detail_screen_toolbar);
        ViewExtensionsKt.clipToStatusBar(toolbar);
        AppConfigProvider appConfigService2 = this.appConfigService;
        // When the config flag is on, the zigzag image is shown and given the bottom-sheet edge
        // drawable. Otherwise it is set to gone, so it takes no space.
        if (appConfigService2.isNcaEnabled()) {
            ImageView imageView = (ImageView) findViewCached(R.id.detail_screen_zigzag);
            ViewExtensionsKt.showView(imageView);
            ImageView imageView2 = (ImageView) findViewCached(R.id.detail_screen_zigzag);
            ImageUtils.setBottomSheetEdge(imageView2, R.drawable.nca_bottom_sheet_edge);
            return;
        }
        ImageView imageView3 = (ImageView) findViewCached(R.id.detail_screen_zigzag);
        ViewExtensionsKt.goneView(imageView3);
    }

    @Override
    public void showTicketDetail(InAppPurchase inAppPurchase) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_outlets_button);
        // The label depends on whether the offer is valid at all outlets, and showOutlets repeats
        // the same choice for its dialog title.
        textView.setText(getResources().getString(inAppPurchase.getAvailableAllOutlets() ? R.string.retailer_voucher_view_all_outlets_text : R.string.retailer_voucher_view_selected_outlets_text));
        ((TextView) findViewCached(R.id.detail_screen_outlets_button)).setOnClickListener(view -> showOutlets(inAppPurchase));
    }

    private final void showOutlets(InAppPurchase inAppPurchase) {
        int i = inAppPurchase.getAvailableAllOutlets() ? R.string.retailer_voucher_view_all_outlets_text : R.string.retailer_voucher_view_selected_outlets_text;
        // Outlets are sorted in natural order before display, so ["Leeds", "Bath"] lists Bath
        // first. The cast requires the array elements to be Comparable.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, kotlin.collections.ArraysKt.sorted((Comparable[]) inAppPurchase.getDisplayOutletsArray()));
        // The positive button, labelled with the cancel text, only dismisses the dialog. The
        // dialog can also be closed by back or by a touch outside it.
        AlertDialog create = new AlertDialog.Builder(this).setTitle(i).setPositiveButton(R.string.cancel_text, (dialog, which) -> dialog.dismiss()).setAdapter(arrayAdapter, null).setCancelable(true).create();
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    @Override
    public void showOfferDetail(InAppPurchase inAppPurchase) {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.detail_screen_action_button);
        // The price is formatted in the offer's own currency and inserted into the offer_buy_for
        // string.
        appCompatButton.setText(getResources().getString(R.string.offer_buy_for, CurrencyFormatter.formatCurrency$default(inAppPurchase.getCurrency(), Double.valueOf(inAppPurchase.getPrice()), null, false, 12, null)));
        AppCompatButton appCompatButton2 = (AppCompatButton) findViewCached(R.id.detail_screen_call_to_action_button);
        // The second call-to-action button is hidden, so the buy button is the only action shown.
        ViewExtensionsKt.goneView(appCompatButton2);
        ((AppCompatButton) findViewCached(R.id.detail_screen_action_button)).setOnClickListener(view -> showOffersBottomSheet(inAppPurchase));
    }

    @Override
    public void showImage(String str) {
        ImageView imageView = (ImageView) findViewCached(R.id.detail_screen_imageview);
        ViewExtensionsKt.showView(imageView);
        ImageView imageView2 = (ImageView) findViewCached(R.id.detail_screen_imageview);
        // The view is made visible before loading, so it shows even while the URL is still
        // loading.
        ImageUtils.loadSecondaryAssetUrl(imageView2, str, null, R.dimen.size_image_vertical, false, true);
    }

    @Override
    public void hideExclusive() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.detail_screen_pbba_label);
        ViewExtensionsKt.goneView(linearLayout);
    }

    @Override
    public void showExclusive() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.detail_screen_pbba_label);
        ViewExtensionsKt.showView(linearLayout);
    }

    @Override
    public void showTitle(String str) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_title);
        textView.setText(str);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewCached(R.id.detail_screen_collapse_title);
        // Only the collapsing-toolbar title is uppercased, using the default locale; the
        // in-content title keeps the original case.
        String str2 = str.toUpperCase();
        collapsingToolbarLayout.setTitle(str2);
        DaysAndTimesTextViewAlligator daysAndTimesTextViewAlligator = (DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time);
        // The days-and-times view is hidden on every title update.
        ViewExtensionsKt.goneView(daysAndTimesTextViewAlligator);
    }

    @Override
    public void showOffer(InAppPurchase inAppPurchase) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_subtitle);
        ViewExtensionsKt.showView(textView);
        TextView textView2 = (TextView) findViewCached(R.id.detail_screen_subtitle);
        // The savings text goes into the subtitle. showTicket puts the same text in the footer
        // instead, and showEventDate also writes the subtitle, so whichever of the two the
        // presenter calls last wins.
        textView2.setText(formatSavings(R.string.offers_subtitle_saving_you, R.string.offers_subtitle_earn, inAppPurchase.getCurrency(), inAppPurchase.getOriginalPrice(), inAppPurchase.getPrice(), inAppPurchase.getPointsToEarn()));
    }

    @Override
    public void showTicket(InAppPurchase inAppPurchase) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_footer);
        ViewExtensionsKt.showView(textView);
        TextView textView2 = (TextView) findViewCached(R.id.detail_screen_footer);
        textView2.setText(formatSavings(R.string.offers_subtitle_saving_you, R.string.offers_subtitle_earn, inAppPurchase.getCurrency(), inAppPurchase.getOriginalPrice(), inAppPurchase.getPrice(), inAppPurchase.getPointsToEarn()));
    }

    @Override
    public void showEventDate(Date date) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_subtitle);
        ViewExtensionsKt.showView(textView);
        TextView textView2 = (TextView) findViewCached(R.id.detail_screen_subtitle);
        // The date is formatted without timezone adjustment, and a calendar icon is added to the
        // left of the text.
        textView2.setText(DateUtilsKt.toShortDateStringTimezoneNaive$default(date, null, 1, null));
        TextView textView3 = (TextView) findViewCached(R.id.detail_screen_subtitle);
        TextViewKt.setDrawableLeftVector(textView3, R.drawable.ic_ticket_calendar);
    }

    @Override
    public void showDescription(String str) {
        TextView textView = (TextView) findViewCached(R.id.detail_screen_description);
        textView.setText(str);
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showMessage(String str) {
        View view = this.rootView;
        if (view != null) {
            // Long duration, anchored to rootView.
            Snackbar.make(view, str, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineAlert(this, true);
    }

    public void showOffersBottomSheet(InAppPurchase inAppPurchase) {
        // The tag identifies the sheet fragment in the support fragment manager.
        OfferPurchaseSheet.OfferSheetFactory.createForInAppPurchase(inAppPurchase).show(getSupportFragmentManager(), "OffersBottomSheet");
    }

    /**
     * Builds the savings line: the saving and the points to earn when both apply,
     * otherwise only the one that applies, or an empty string.
     */
    private final String formatSavings(int i, int i2, String str, Double d, double d2, int i3) {
        // Branches on the original price d and the points i3. If d is present and i3 > 0, both
        // parts are joined with offers_add: for d 10.0, price 7.5 and 50 points, this gives string
        // i with 2.5 formatted, then offers_add, then string i2 with "50". If only d is present,
        // the result is offers_saving_you with d minus price. If only i3 > 0, it is
        // offers_you_earn with the points. Otherwise it is "".
        if (!(d != null) || i3 <= 0) {
            if (!(d != null) || i3 > 0) {
                String str2 = "";
                if (d != null || i3 <= 0) {
                    return str2;
                }
                String string = getResources().getString(R.string.offers_you_earn, new Object[]{String.valueOf(i3)});
                return string;
            }
            String string2 = getResources().getString(R.string.offers_saving_you, new Object[]{CurrencyFormatter.formatCurrency$default(str, Double.valueOf(d.doubleValue() - d2), null, false, 12, null)});
            return string2;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(i, new Object[]{CurrencyFormatter.formatCurrency$default(str, Double.valueOf(d.doubleValue() - d2), null, false, 12, null)}));
        sb.append(getResources().getString(R.string.offers_add));
        sb.append(getResources().getString(i2, new Object[]{String.valueOf(i3)}));
        return sb.toString();
    }

    // Reserves space below the header for every visible bottom button.
    private final void updateHeaderHeight() {
        // VisibilityMapper turns each view in the sequence into 1 when it is not gone and 0
        // otherwise.
        Iterator iterator = kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.sequenceOf(new TextView[]{}), VisibilityMapper.INSTANCE).iterator();
        float f = 0.0f;
        while (iterator.hasNext()) {
            // getDimension returns pixels as a float, so the sum keeps fractions until the cast
            // below.
            f += ((float) ((Number) iterator.next()).intValue()) * getResources().getDimension(R.dimen.button_height_edge2edge);
        }
        NestedScrollView nestedScrollView = (NestedScrollView) findViewCached(R.id.detail_screen_header);
        // The cast truncates, so 95.7 pixels becomes a margin of 95.
        ViewExtensionsKt.setBottomMargin(nestedScrollView, (int) f);
    }

    @Override
    public View findViewCached(int i) {
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached hit skips findViewById entirely.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // A missing id stores null, and because get then returns null, that id is looked up again
        // on every call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
