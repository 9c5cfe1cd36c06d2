/*
 * Shows a summary screen for a linked loyalty card, built from two fragment arguments: a list of
 * retailer loyalty stats and a settings-menu string. onCreateView reads both arguments and
 * inflates the layout. onViewCreated then builds a stats pager when there are stats, wires the
 * continue button, sets the texts and logs a screen view. The settings-menu string's emptiness
 * decides the texts, the button's target and the analytics screen name. Injection must run in
 * onCreate before any of this, and view lookups go through a per-view cache that is emptied in
 * onDestroyView.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.addLoyalty.R;
import com.norrarex.addLoyaltyCard.adapter.LoyaltyStatsPagerAdapter;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltySummaryFragment2 extends PublishLifecycleFragment {
    /**
     * Supplies the screen names that trackAnalytics passes to analyticsService.
     */
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public AnalyticsTracker analyticsService;
    /**
     * Holds the list stored under "LOYALTY_CARD_LOYALTY_STATS". It is null when there are no
     * arguments or no such key, and it is only used to build the pager.
     */
    private ArrayList<RetailerLoyaltyStats> loyaltyStats;
    /**
     * Host callbacks for the continue button; read them through getLoyaltySummaryInterface so that
     * a missing injection fails loudly.
     */
    @Inject
    public LoyaltySummaryView loyaltySummaryInterface;
    /**
     * Only its emptiness matters. Null or "" selects the linked-card texts, openLinkedCardDetails
     * and the merged screen name. Any non-empty value keeps the layout texts, closes the screen
     * and logs the linked-loyalty screen name.
     */
    private String settingsMenu;
    /**
     * Maps a view id to its View. It is created on first lookup and emptied by clearViews.
     */
    private HashMap viewCache;

    /**
     * Static accessor so the anonymous click listener in setupContinueButton can read the private
     * settingsMenu field.
     */
    public static final String getSettingsMenu(LoyaltySummaryFragment2 loyaltySummaryFragment) {
        return loyaltySummaryFragment.settingsMenu;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null, so a click before
     * injection ends in an exception rather than a null call.
     */
    public final LoyaltySummaryView getLoyaltySummaryInterface() {
        LoyaltySummaryView loyaltySummaryView = this.loyaltySummaryInterface;
        if (loyaltySummaryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
        }
        return loyaltySummaryView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injecting first fills the three @Inject fields before any later callback, such as
        // trackAnalytics, reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        // Both arguments are read again on every view creation, so a recreated view gets the same
        // bundle values. If there is no bundle, both fields end up null.
        this.loyaltyStats = arguments != null ? arguments.getParcelableArrayList("LOYALTY_CARD_LOYALTY_STATS") : null;
        Bundle arguments2 = getArguments();
        this.settingsMenu = arguments2 != null ? arguments2.getString("SETTINGS_MENU") : null;
        // Passing false lets the fragment manager attach the returned root to the container
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_loyalty_summary, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The pager is set up only when the list is non-null and non-empty. The continue button's
        // click listener is attached in every case, with or without stats.
        if (this.loyaltyStats != null) {
            // The outer null check means valueOf comes out non-null here, so the whole block
            // reduces to "the list is non-empty".
            Boolean valueOf;
            ArrayList stats = this.loyaltyStats;
            if (stats != null) {
                valueOf = Boolean.valueOf(!stats.isEmpty());
            } else {
                valueOf = null;
            }
            if (valueOf == null) {
                Intrinsics.throwNpe();
            }
            if (valueOf.booleanValue()) {
                setupViewPager();
            }
        }
        setupContinueButton();
        // With settingsMenu null or "", the title, body and button texts are replaced with the
        // linked-card strings. With a non-empty value such as "x", the texts from the layout stay.
        CharSequence charSequence = this.settingsMenu;
        if (charSequence == null || charSequence.length() == 0) {
            TextView textView = (TextView) findViewCached(R.id.loyalty_summary_title_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "loyalty_summary_title_text");
            textView.setText(getResources().getString(R.string.loyalty_card_linked_title));
            TextView textView2 = (TextView) findViewCached(R.id.loyalty_summary_body_text);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "loyalty_summary_body_text");
            textView2.setText(getResources().getString(R.string.loyalty_card_linked_description));
            AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.loyalty_summary_continue_btn);
            Intrinsics.checkExpressionValueIsNotNull(appCompatButton, "loyalty_summary_continue_btn");
            appCompatButton.setText(getResources().getString(R.string.loyalty_card_linked_button));
        }
        // Runs on every view creation, so a recreated view logs the screen again.
        trackAnalytics();
    }

    /**
     * Logs exactly one screen per call: the linked-loyalty name for a non-empty settingsMenu,
     * otherwise the merged name. The early return keeps the second trackScreen from also running.
     */
    private final void trackAnalytics() {
        String charSequence = this.settingsMenu;
        if (charSequence != null && charSequence.length() != 0) {
            AnalyticsTracker analyticsTracker = this.analyticsService;
            if (analyticsTracker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            }
            AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
            if (analyticsStrings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
            }
            analyticsTracker.trackScreen(analyticsStrings2.getLoyaltyCardLinkedLoyalty());
            return;
        }
        AnalyticsTracker analyticsTracker2 = this.analyticsService;
        if (analyticsTracker2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }
        AnalyticsStrings2 analyticsStrings22 = this.analyticsStrings;
        if (analyticsStrings22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }
        analyticsTracker2.trackScreen(analyticsStrings22.getLoyaltyCardMerged());
    }

    private final void setupViewPager() {
        LoyaltyStatsPagerAdapter loyaltyStatsPagerAdapter;
        // Uses the manager that hosts this fragment. When it is null the adapter stays null, and
        // setAdapter(null) leaves the pager without pages.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it");
            loyaltyStatsPagerAdapter = new LoyaltyStatsPagerAdapter(fragmentManager, this.loyaltyStats);
        } else {
            loyaltyStatsPagerAdapter = null;
        }
        ViewPager viewPager = (ViewPager) findViewCached(R.id.loyalty_vp);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "loyalty_vp");
        viewPager.setAdapter(loyaltyStatsPagerAdapter);
        // A single stat hides the dots, since one page has nothing to switch to. Two or more
        // stats, for example three, bind the indicator to the pager. The null branch is not
        // reached from onViewCreated, which only calls this with a non-empty list.
        ArrayList<RetailerLoyaltyStats> arrayList = this.loyaltyStats;
        if (arrayList == null || arrayList.size() != 1) {
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewCached(R.id.loyalty_pager_indicator);
            ViewPager viewPager2 = (ViewPager) findViewCached(R.id.loyalty_vp);
            circlePageIndicator.setViewPager(viewPager2);
        } else {
            CirclePageIndicator circlePageIndicator2 = (CirclePageIndicator) findViewCached(R.id.loyalty_pager_indicator);
            Intrinsics.checkExpressionValueIsNotNull(circlePageIndicator2, "loyalty_pager_indicator");
            ViewExtensionsKt.goneView(circlePageIndicator2);
        }
    }

    /**
     * The listener reads settingsMenu through the static accessor at click time, not at setup
     * time.
     */
    private final void setupContinueButton() {
        ((AppCompatButton) findViewCached(R.id.loyalty_summary_continue_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opened from the settings menu, continue takes a different route
                CharSequence menu = LoyaltySummaryFragment2.getSettingsMenu(LoyaltySummaryFragment2.this);
                if (menu == null || menu.length() == 0) {
                    LoyaltySummaryFragment2.this.getLoyaltySummaryInterface().openLinkedCardDetails();
                } else {
                    LoyaltySummaryFragment2.this.getLoyaltySummaryInterface().closeScreen();
                }
            }
        });
    }

    /**
     * Returns null without caching when the fragment has no view yet or any longer. A null
     * findViewById result is stored as a null value, which reads back as a miss, so that id is
     * looked up again on the next call.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        // Dropping the cached views keeps a recreated view from being handed views of the
        // destroyed hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means the cache is empty before any new view is created.
        super.onDestroyView();
        clearViews();
    }
}
