/*
 * Hosts the activity feed screen, a tabbed pager of child fragments plus a monthly spend label,
 * and turns ActivityTracker callbacks into navigation. Dagger fills the three public fields in
 * onCreate before the superclass runs, and onViewCreated binds a pager adapter built on the child
 * fragment manager to the pager and tab layout. Views are read through findViewCached, whose map
 * is emptied in onDestroyView so a recreated hierarchy gets fresh lookups. logEvent opens a
 * transaction detail screen, logCount switches to a wallet tab, and logValue writes and reveals
 * the spend label.
 */
package com.norrarex.activityfeed.ui.feed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.detail.DetailContract.DetailView;
import com.norrarex.activityfeed.model.ActivityTracker;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.ui.adapter.ActivityFeedPagerAdapter;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.nav.WalletBottomNav;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.wallet.WalletDeepLinkProperties;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple {@link PublishLifecycleFragment} subclass.
 */
public final class MyActivityFragment extends PublishLifecycleFragment implements DetailView, ActivityTracker, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector so the pager's child fragments can be injected through
     * this fragment.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public Navigator bottomNavigation;
    /**
     * Lazily created map from view id to the View found under getView(); it is cleared in
     * onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        DetailView.DetailViewDefaults.handleError(this, error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are already set when restored child
        // fragments ask supportFragmentInjector for the injector.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_activity_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view,savedInstanceState);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Built on the child fragment manager, so the pages it creates are nested in this fragment
        // and follow its lifecycle.
        ActivityFeedPagerAdapter pagerAdapter = new ActivityFeedPagerAdapter(childFragmentManager);
        ViewPager view_pager_myactivity = (ViewPager) findViewCached(R.id.view_pager_myactivity);
        Intrinsics.checkExpressionValueIsNotNull(view_pager_myactivity, "view_pager_myactivity");
        TabLayout myactivity_tab_layout = (TabLayout) findViewCached(R.id.myactivity_tab_layout);
        Intrinsics.checkExpressionValueIsNotNull(myactivity_tab_layout, "myactivity_tab_layout");
        // Both views must exist in fragment_activity_feed; a missing one comes back null from
        // findViewCached and the checks above turn that into an exception.
        pagerAdapter.setup(view_pager_myactivity, myactivity_tab_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analytics1 = this.analytics;
        if (analytics1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        // Runs on every resume, so coming back from a detail screen records the screen again.
        analytics1.trackScreen("My Activity");
    }

    @Override
    public void logEvent(String id, String type) {
        startActivity(new Intent(getContext(), TransactionDetailActivity.class)
                .putExtra("color_detailed_view", false).putExtra("ModalActivity.EXTRA_TRANSACTION", id).putExtra("ModalActivity.EXTRA_TRANSACTION_TYPE", type));
    }

    @Override
    public void logCount(int chances) {
        Navigator navigator = this.bottomNavigation;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNavigation");
        }
        // The count is widened to a Long inside the deep-link properties; for example, chances 3
        // becomes 3L next to the flags true and false.
        navigator.navigateToTab(new WalletBottomNav(new WalletDeepLinkProperties(true, false, Long.valueOf((long) chances))));
    }

    @Override
    public void logValue(double value, String currency) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        // Calendar field 2 is MONTH and style 1 is SHORT, so in an English locale March gives
        // "Mar" and the prefix becomes "Mar: ".
        String monthName = Calendar.getInstance().getDisplayName(2, 1, Locale.getDefault());
        String monthPrefix = Intrinsics.stringPlus(monthName, ": ");
        // Only the currency and the value are given explicitly; the helper takes its remaining
        // arguments from its defaults, and the result is appended after the month prefix.
        String formattedAmount = CurrencyFormatter.formatCurrency$default(currency, Double.valueOf(value), null, false, 12, null);
        String spentText = Intrinsics.stringPlus(monthPrefix, formattedAmount);
        TextView spentLabel = (TextView) findViewCached(R.id.my_activity_spent_label);
        Intrinsics.checkExpressionValueIsNotNull(spentLabel, "my_activity_spent_label");
        spentLabel.setText(spentText);
        // The red colour applies only above 50, so exactly 50 keeps the layout's colour.
        if (value > (double) 50) {
            ((TextView) findViewCached(R.id.my_activity_spent_label)).setTextColor(Color.RED);
        }
        TextView shownLabel = (TextView) findViewCached(R.id.my_activity_spent_label);
        Intrinsics.checkExpressionValueIsNotNull(shownLabel, "my_activity_spent_label");
        ViewExtensionsKt.showView(shownLabel);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Throws if read before AndroidSupportInjection.inject has filled the field.
        DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }

        return injector;
    }

    @Override
    public void showMessage(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    }

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is gone stops later calls from returning views of the
        // discarded hierarchy.
        this.clearViews();
    }
}
