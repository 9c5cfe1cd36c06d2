/*
 * Wires the voucher offers screen. The nested bindings map the presenter interface to
 * VoucherOffersPresenter, and the voucher list fragment serves as View2. Retailer analytics are
 * assembled in two steps: a context-backed AnalyticsStrings supplies the values that
 * ForwardingAnalytics combines with the AnalyticsTracker.
 */
package com.norrarex.norrarex.ui.di;

import android.content.Context;

import com.norrarex.norrarex.voucheroffers.VoucherOffersContract;
import com.norrarex.norrarex.voucheroffers.VoucherOffersPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.retailer2.AnalyticsStrings;
import com.norrarex.norrarex.retailer2.ForwardingAnalytics;
import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.ui.fragments.VoucherListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = RetailerAnalyticsModule.RetailerAnalyticsBindings.class)
public final class RetailerAnalyticsModule {

    @Module
    public interface RetailerAnalyticsBindings {
        /**
         * Requests for the presenter interface resolve to VoucherOffersPresenter, which Dagger
         * must be able to build from the graph.
         */
        @Binds
        VoucherOffersContract.Presenter bindPresenter(VoucherOffersPresenter presenter);
    }

    @Provides
    public final RetailerScreenListener provideRetailerAnalytics(AnalyticsTracker analytics, RetailerAnalyticsValues retailerAnalyticsValues) {
        // Needs a RetailerAnalyticsValues, which provideRetailerAnalyticsValues below supplies;
        // removing that method leaves this binding unresolved unless another binding provides it.
        return new ForwardingAnalytics(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final RetailerAnalyticsValues provideRetailerAnalyticsValues(Context context) {
        // A new AnalyticsStrings is built per request from the injected Context.
        return new AnalyticsStrings(context);
    }

    @Provides
    public final VoucherOffersContract.View2 provideView(VoucherListFragment fragment) {
        // Returns the fragment unchanged, typed as View2.
        return fragment;
    }
}
