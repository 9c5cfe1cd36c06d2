/*
 * Supplies the bindings used when HomeFeedFragment is injected. Two included interfaces map
 * implementation classes to the interfaces that are requested, and the @Provides methods build
 * analytics, the banner text source, and view and lifecycle objects backed by the fragment.
 * Retailer analytics need RetailerAnalyticsValues, which is built from the Context, so Dagger
 * resolves the values first. Every @Provides method checks its arguments and throws an exception
 * naming any null one.
 */
package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.orders.BannerTextProvider;
import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer2.AnalyticsStrings;
import com.norrarex.norrarex.retailer2.ForwardingAnalytics;
import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;
import com.norrarex.norrarex.retailer2.RetailerRepository;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.presenters.RetailerViewModel;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

@Module(includes = {HomeFeedProvidesModule.NavigationBindingsModule.class, HomeFeedProvidesModule.AnalyticsBindingsModule.class})
public final class HomeFeedProvidesModule {

    @Module
    public interface NavigationBindingsModule {
        /**
         * Requests for RetailerRepository receive the RetailerViewModel instance.
         */
        @Binds
        RetailerRepository bindNavigator(RetailerViewModel viewModel);
    }

    @Module
    public interface AnalyticsBindingsModule {
        @Binds
        OrdersRepository bindConfigSource(OrdersRepositoryImpl configSource);


        /**
         * Requests for OrdersContract.Presenter receive an OrdersPresenter, just as
         * OrdersRepository requests receive an OrdersRepositoryImpl.
         */
        @Binds
        OrdersContract.Presenter bindViewAnalytics(OrdersPresenter analytics);
    }


    @Provides
    public final RetailerScreenListener provideRetailerAnalytics(AnalyticsTracker analytics, RetailerAnalyticsValues retailerAnalyticsValues) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(retailerAnalyticsValues, "retailerAnalyticsValues");

        // Each call wraps the tracker and the string values in a new ForwardingAnalytics.
        return new ForwardingAnalytics(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final RetailerAnalyticsValues provideRetailerAnalyticsValues(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // A new AnalyticsStrings is built from the Context on every call.
        return new AnalyticsStrings(context);
    }

    @Provides
    public final OrdersContract.View2 provideFeedView(HomeFeedFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        // The fragment itself is the View2, so whatever asks for that view talks directly to the
        // fragment.
        return fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideEvents(HomeFeedFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        // The events are the fragment's own observeEvents stream, with no wrapping.
        return fragment.observeEvents();
    }

    @Provides
    public final BannerTextSource provideFeedConfig(AppConfigService2 appConfig, Context context) {
        Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Each call creates a new BannerTextProvider from the app config and context.
        return new BannerTextProvider(appConfig, context);
    }
}
