/*
 * Shows the detail screen for one announcement or discount as a passive view. onCreate reads the
 * retailer and announcement ids from the intent and passes them to the injected presenter, which
 * fills the screen by calling this activity's show and hide methods. A three-second timer, created
 * with the activity, moves the image pager using currentPage and imageCount, which showImages
 * sets. The timer is disposed when the user touches the pager or the activity stops. Every view
 * lookup goes through findViewCached, and the close button, the toolbar arrow and the back press
 * each call the presenter's onOptInChanged before the screen finishes.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.listing.BrandAnnouncementPagerAdapter;
import com.norrarex.norrarex.presentation.announcement.AnnouncementContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ReferralLinkHandler;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;

public final class DetailBannerScreenAlligatorActivity extends BaseActivity
        implements AnnouncementContract.View2, HasSupportFragmentInjector {

    /**
     * Injected by AndroidInjection in onCreate and handed to hosted fragments through
     * supportFragmentInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Lazily created map from view id to the view found for it; only findViewCached reads or fills
     * it.
     */
    private HashMap viewCache33;

    /**
     * Receives the ids in onCreate and then calls back into this activity's View2 methods to build
     * the screen.
     */
    @Inject
    public AnnouncementContract.Presenter presenter;

    /**
     * Its feature flag chooses between the zigzag edge and a plain header, and between the short
     * ongoing text and full schedules.
     */
    @Inject
    public AppConfigService2 appConfigService;

    /**
     * Index of the page the next timer tick shows; it wraps to 0 once it reaches imageCount.
     */
    private int currentPage;
    // Advances the image carousel every three seconds.
    private final Disposable carouselSubscription = io.reactivex.Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
        // The tick value itself is ignored; each tick only moves the pager on by one page.
        public final void onTick(Long tick) {
            handleCarouselAdvance(DetailBannerScreenAlligatorActivity.this);
        }

        // The raw Consumer receives Object, so the value is cast to Long before it is passed to
        // onTick.
        @Override
        public void accept(Object o) {
            onTick((Long) o);
        }
    }, NoOpErrorConsumer.INSTANCE, NoOpAction.INSTANCE);
    /**
     * Page count used for wrapping; it stays 4 until showImages replaces it with the real image
     * count.
     */
    private int imageCount = 4;
    /**
     * Attached to the pager in onCreate and given its images by showImages.
     */
    private final BrandAnnouncementPagerAdapter pagerAdapter = new BrandAnnouncementPagerAdapter(this, 0);

    /**
     * These static helpers let the anonymous listeners and the timer reach the private instance
     * methods.
     */
    public static final void handleClose(DetailBannerScreenAlligatorActivity activity) {
        activity.closeScreen();
    }

    public static final void handleOutletsClick(DetailBannerScreenAlligatorActivity activity,
                                                Discount discount) {
        activity.showOutletsDialog(discount);
    }

    public static final void handleCarouselStop(DetailBannerScreenAlligatorActivity activity) {
        activity.stopCarousel();
    }

    public static final void handleCarouselAdvance(DetailBannerScreenAlligatorActivity activity) {
        activity.advanceCarousel();
    }

    /**
     * Gives fragments hosted here the injected dispatcher so they can be injected as well.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = fragmentInjector;
        return injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter and appConfigService are set
        // before any later step reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen_alligator);
        // If the extras are missing, both ids fall back to 0 and the lock flag falls back to
        // false.
        int retailerId = getIntent().getIntExtra("extra_retailer_id", 0);
        long announcementId = getIntent().getLongExtra("banner_items_extra", 0);
        setResumed(getIntent().getBooleanExtra("verification_lock_extra", false));
        Window window = getWindow();
        WindowUtils.setFullscreen(window, false);
        setupToolbar();
        ImageView detail_screen_imageview = (ImageView) DetailBannerScreenAlligatorActivity.this.findViewCached(R.id.detail_screen_imageview);
        // The single image view starts hidden; hideImages reveals it when the presenter has no
        // images to page.
        ViewExtensionsKt.goneView(detail_screen_imageview);
        ViewPager detail_screen_images = (ViewPager) DetailBannerScreenAlligatorActivity.this.findViewCached(R.id.detail_screen_images);
        detail_screen_images.setAdapter(pagerAdapter);
        AnnouncementContract.Presenter presenter = DetailBannerScreenAlligatorActivity.this.presenter;
        // From this call on, the presenter drives the screen through the show and hide methods
        // below.
        presenter.onItemSelected(retailerId, announcementId);
        ((AppCompatButton) findViewCached(R.id.detail_screen_action_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The bottom action button leaves the screen the same way as the toolbar arrow, so
                // the presenter is notified first.
                handleClose(DetailBannerScreenAlligatorActivity.this);
            }
        });
    }

    /**
     * Installs the toolbar as the action bar with a back arrow that closes the screen and no title
     * text. It sets the expanded title colour to 0, which is fully transparent ARGB, so the
     * upper-case title from showTitle appears only once the toolbar collapses.
     */
    private final void setupToolbar() {
        DetailBannerScreenAlligatorActivity.this.setSupportActionBar((Toolbar) findViewCached(R.id.detail_screen_toolbar));
        ((Toolbar) findViewCached(R.id.detail_screen_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) findViewCached(R.id.detail_screen_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DetailBannerScreenAlligatorActivity.handleClose(DetailBannerScreenAlligatorActivity.this);
            }
        });
        ActionBar supportActionBar = DetailBannerScreenAlligatorActivity.this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((CollapsingToolbarLayout) findViewCached(
                R.id.detail_screen_collapse_title)).setExpandedTitleColor(0);
        Toolbar detail_screen_toolbar = (Toolbar) findViewCached(R.id.detail_screen_toolbar);
        ViewExtensionsKt.clipToStatusBar(detail_screen_toolbar);
        AppConfigService2 appConfig = appConfigService;
        // With the flag on, the zigzag image is shown and drawn with the bottom sheet edge; with
        // the flag off, it is removed from layout.
        if (appConfig.isFeatureEnabled()) {
            ImageView detail_screen_zigzag = (ImageView) findViewCached(R.id.detail_screen_zigzag);
            ViewExtensionsKt.showView(detail_screen_zigzag);
            ImageView detail_screen_zigzag2 = (ImageView) findViewCached(R.id.detail_screen_zigzag);
            ImageUtils.setBottomSheetEdge(detail_screen_zigzag2, R.drawable.nca_bottom_sheet_edge);
        } else {
            ImageView detail_screen_zigzag = (ImageView) findViewCached(R.id.detail_screen_zigzag);
            ViewExtensionsKt.goneView(detail_screen_zigzag);
        }
    }

    /**
     * Notifies the presenter before finishing, just as onBackPressed does, so both exits report
     * the same way.
     */
    private final void closeScreen() {
        AnnouncementContract.Presenter presenter = DetailBannerScreenAlligatorActivity.this.presenter;
        presenter.onOptInChanged();
        finish();
    }

    @Override
    public void onBackPressed() {
        AnnouncementContract.Presenter presenter = DetailBannerScreenAlligatorActivity.this.presenter;
        presenter.onOptInChanged();
        super.onBackPressed();
    }

    /**
     * Fallback for when there are no images: it removes the pager and its indicator and shows the
     * single image view with a fixed background drawable.
     */
    @Override
    public void hideImages() {
        CirclePageIndicator detail_screen_images_pager_indicator = (CirclePageIndicator) findViewCached(
                R.id.detail_screen_images_pager_indicator);
        ViewExtensionsKt.goneView(detail_screen_images_pager_indicator);
        ViewPager detail_screen_images = (ViewPager) findViewCached(R.id.detail_screen_images);
        ViewExtensionsKt.goneView(detail_screen_images);
        ImageView detail_screen_imageview = (ImageView) findViewCached(R.id.detail_screen_imageview);
        ViewExtensionsKt.showView(detail_screen_imageview);
        ((ImageView) DetailBannerScreenAlligatorActivity.this.findViewCached(
                R.id.detail_screen_imageview)).setImageResource(R.drawable.background_loyalty_yoyogo);
    }

    @Override
    public void showImages(String[] imagesArray) {
        // With zero or one image there is nothing to page, so the indicator dots are hidden.
        if (imagesArray.length <= 1) {
            CirclePageIndicator detail_screen_images_pager_indicator = (CirclePageIndicator) findViewCached(
                    R.id.detail_screen_images_pager_indicator);
            ViewExtensionsKt.hideView(detail_screen_images_pager_indicator);
        }
        pagerAdapter.setImages(imagesArray);
        ((CirclePageIndicator) findViewCached(R.id.detail_screen_images_pager_indicator))
                .setViewPager((ViewPager) findViewCached(R.id.detail_screen_images));
        // This length drives the carousel wrap: with three images, the ticks show pages 0, 1, 2, 0
        // and so on.
        imageCount = imagesArray.length;
        ((ViewPager) DetailBannerScreenAlligatorActivity.this.findViewCached(R.id
                .detail_screen_images)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the pager disposes the timer, so auto-advance stops once the user
                // interacts; returning false leaves the touch event for the pager to handle its
                // swipe.
                DetailBannerScreenAlligatorActivity.handleCarouselStop(
                        DetailBannerScreenAlligatorActivity.this);
                return false;
            }
        });
    }

    /**
     * Shows currentPage, then moves the index on. With imageCount 3 the index goes 0, 1, 2, and
     * the increment after page 2 reaches 3 and resets it to 0.
     */
    private final void advanceCarousel() {
        ((ViewPager) DetailBannerScreenAlligatorActivity.this.findViewCached(
                R.id.detail_screen_images)).setCurrentItem(currentPage, true);
        ++currentPage;
        if (currentPage == imageCount) {
            currentPage = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here keeps ticks from touching views once the screen is no longer visible;
        // nothing in this class subscribes again.
        stopCarousel();
    }

    private final void stopCarousel() {
        // The field holds the one subscription made at construction, so after dispose no more
        // ticks arrive.
        carouselSubscription.dispose();
    }

    /**
     * Builds a list dialog of the discount's outlets, with a title that depends on whether the
     * discount covers all outlets.
     */
    private final void showOutletsDialog(Discount discount) {
        int titleRes = discount.getAvailableAllOutlets() ? R.string
                .retailer_voucher_view_all_outlets_text : R.string
                .retailer_voucher_view_selected_outlets_text;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleRes);
        builder.setPositiveButton(R.string.cancel_text,
                DismissOnClickListener.INSTANCE);
        ArrayAdapter adapter = new ArrayAdapter(builder.getContext(),
                android.R.layout.simple_list_item_1);
        String[] displayOutletsArray = discount.getDisplayOutletsArray();
        // A null outlet array leaves the list empty; otherwise the names appear in natural sorted
        // order, so C, A, B is shown as A, B, C.
        if (displayOutletsArray != null) {
            adapter.addAll(ArraysKt.sorted((Comparable[]) displayOutletsArray));
        }
        builder.setAdapter((ListAdapter) adapter, null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.show();
    }

    @Override
    public void showTitle(String title) {
        TextView detail_screen_title = (TextView) findViewCached(R.id.detail_screen_title);
        detail_screen_title.setText(title);
        CollapsingToolbarLayout detail_screen_collapse_title = (CollapsingToolbarLayout) findViewCached(
                R.id.detail_screen_collapse_title);
        String upperTitle = title.toUpperCase();
        detail_screen_collapse_title.setTitle(upperTitle);
    }

    @Override
    public void showSubtitle(String subtitle) {
        TextView detail_screen_subtitle = (TextView) findViewCached(R.id.detail_screen_subtitle);
        ViewExtensionsKt.goneView(detail_screen_subtitle);
    }

    @Override
    public void showDescription(String description) {
        TextView detail_screen_description = (TextView) findViewCached(R.id.detail_screen_description);
        detail_screen_description.setText(description);
    }

    @Override
    public void showVisibility(Rule rule, Date lockedRewardDate, boolean isLocked) {
        AppConfigService2 appConfig = appConfigService;
        if (appConfig.isFeatureEnabled()) {
            ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time)).clearIcon();
            if (!isLocked) {
                DaysAndTimesTextViewAlligator detail_screen_item_days_time = (DaysAndTimesTextViewAlligator) findViewCached(
                        R.id.detail_screen_item_days_time);
                detail_screen_item_days_time.setText(getString(
                        R.string.announcement_ongoing));
            } else {
                ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time))
                        .bindRuleDates(rule, lockedRewardDate, isLocked);
            }
        } else {
            ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time))
                    .bindRuleDates(rule, lockedRewardDate, isLocked);
        }
    }

    @Override
    public void showDiscount(Discount discount) {
        AppConfigService2 appConfig = appConfigService;

        if (appConfig.isFeatureEnabled()) {
            ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time)).clearIcon();
            // Weekdays plus a start or end time get the full schedule, anything else reads as ongoing.
            if (((CharSequence) discount.getValidWeekdays()).length() != 0) {
                // Either a start or an end time is enough. For example, weekdays set with an empty
                // start and an end of 18:00 pass the second check and show the schedule.
                CharSequence dailyStartTime = discount.getDailyStartTime();
                if (dailyStartTime != null && dailyStartTime.length() != 0) {
                    ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time)).setTextDiscounts(discount);
                    return;
                }
                CharSequence dailyEndTime = discount.getDailyEndTime();
                if (dailyEndTime != null && dailyEndTime.length() != 0) {
                    ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time)).setTextDiscounts(discount);
                    return;
                }
            }

            // Reached when the weekdays are empty, or when both times are null or empty.
            DaysAndTimesTextViewAlligator detail_screen_item_days_time = (DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time);
            detail_screen_item_days_time.setText(getString(R.string.announcement_ongoing));
        } else {
            ((DaysAndTimesTextViewAlligator) findViewCached(R.id.detail_screen_item_days_time)).setTextDiscounts(discount);
        }

    }

    @Override
    public void showDetailsBlock() {
        TextView detail_screen_outlets_button = (TextView) findViewCached(R.id.detail_screen_outlets_button);
        ViewExtensionsKt.goneView(detail_screen_outlets_button);
    }

    @Override
    public void showCallToAction() {
        TextView detail_screen_outlets_button = (TextView) findViewCached(R.id.detail_screen_outlets_button);
        ViewExtensionsKt.showView(detail_screen_outlets_button);
    }

    @Override
    public void showDiscountTerms(Discount discount) {
        ((TextView) findViewCached(R.id.detail_screen_outlets_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleOutletsClick(DetailBannerScreenAlligatorActivity.this, discount);
            }
        });
    }

    @Override
    public void showAnnouncement(Announcement announcement) {
        AppCompatButton detail_screen_call_to_action_button = (AppCompatButton) findViewCached(R.id.detail_screen_call_to_action_button);
        detail_screen_call_to_action_button.setText(announcement.getCallToActionTitle());
        ((AppCompatButton) findViewCached(R.id.detail_screen_call_to_action_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MixpanelUtils.events.trackAnnouncementCtaPressed(announcement.getId(), announcement.getName());
                ReferralLinkHandler handler = new ReferralLinkHandler(DetailBannerScreenAlligatorActivity.this);
                handler.handlePath(announcement.getCallToActionLink());
            }
        });
    }

    @Override
    public void hideCallToAction() {
        AppCompatButton detail_screen_action_button = (AppCompatButton) findViewCached(R.id.detail_screen_action_button);
        ViewExtensionsKt.goneView(detail_screen_action_button);
    }

    @Override
    public void showCallToActionLink() {
        AppCompatButton detail_screen_action_button = (AppCompatButton) findViewCached(R.id.detail_screen_action_button);
        ViewExtensionsKt.showView(detail_screen_action_button);
    }

    @Override
    public void hideCallToActionLink() {
        AppCompatButton detail_screen_call_to_action_button = (AppCompatButton) findViewCached(R.id.detail_screen_call_to_action_button);
        ViewExtensionsKt.goneView(detail_screen_call_to_action_button);
    }

    @Override
    public void hideDescription() {
        AppCompatButton detail_screen_call_to_action_button = (AppCompatButton) findViewCached(R.id.detail_screen_call_to_action_button);
        ViewExtensionsKt.showView(detail_screen_call_to_action_button);
    }

    @Override
    public void close() {
        // Sums the edge-to-edge button height for every visible view and uses it as the header's bottom margin.
        Iterator iterator = SequencesKt.map(SequencesKt.sequenceOf(new TextView[]{}),
                VisibilityFlagMapper.INSTANCE).iterator();
        // Each visible view adds one button height. For example, two visible views with a 48 px
        // dimension give 96, which is truncated to int for the margin.
        float px = 0.0F;
        while (iterator.hasNext()) {
            px += ((Number) iterator.next()).intValue()
                    * getResources().getDimension(R.dimen.button_height_edge2edge);
        }

        NestedScrollView detail_screen_header = (NestedScrollView) findViewCached(R.id.detail_screen_header);
        ViewExtensionsKt.setBottomMargin(detail_screen_header, (int) px);
    }

    @Override
    public View findViewCached(int id) {
        if (viewCache33 == null) {
            viewCache33 = new HashMap();
        }

        View view = (View) viewCache33.get(Integer.valueOf(id));
        View content;
        if (view == null) {
            content = findViewById(id);
            viewCache33.put(Integer.valueOf(id), content);
            view = content;
        }

        return view;
    }
}
