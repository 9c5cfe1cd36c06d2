/*
 * Dagger module for the retailer screen. Its @Provides methods build the analytics listener, the
 * analytics strings and the banner text source, supply the fragment's lifecycle event stream, and
 * expose the content fragment itself as OrdersContract.View2. The two nested @Binds interfaces,
 * pulled in through includes, map the orders repository, the orders presenter and
 * RetailerRepository to concrete classes. The factory classes in this package call these provider
 * methods on every get().
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.orders.BannerTextProvider;
import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.orders.OrdersRepository;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.presenters.RetailerViewModel;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module(
    includes = {
        RetailerModule.RetailerViewBindings.class,
        RetailerModule.RetailerDataBindings.class,
    }
)
public final class RetailerModule
{
    @Provides
    public final RetailerScreenListener provideRetailerAnalytics(AnalyticsTracker analytics, RetailerAnalyticsValues retailerAnalyticsValues)
    {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(retailerAnalyticsValues, "retailerAnalyticsValues");

        // The tracker and the analytics values are paired in a new ForwardingAnalytics, which is
        // what the screen receives as its RetailerScreenListener.
        return new ForwardingAnalytics(analytics, retailerAnalyticsValues);
    }

    @Provides
    public final RetailerAnalyticsValues provideRetailerAnalyticsValues(Context context)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The cast is checked at run time, so this returns normally only if AnalyticsStrings is a
        // RetailerAnalyticsValues.
        return (RetailerAnalyticsValues) new AnalyticsStrings(context);
    }

    @Provides
    public final OrdersContract.View2 provideRetailerFragmentView(RetailerContentFragment fragment)
    {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        // No new object is made: every consumer of View2 gets the same fragment instance it was
        // given.
        return fragment;
    }

    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideRetailerObservable(RetailerContentFragment fragment)
    {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");

        // Consumers of Observable<Lifecycle.Event> follow the fragment's lifecycle through
        // whatever observeEvents returns.
        return fragment.observeEvents();
    }

    @Provides
    public final BannerTextSource provideRetailerConfig(AppConfigService2 appConfig, Context context)
    {
        Intrinsics.checkParameterIsNotNull(appConfig, "appConfig");
        Intrinsics.checkParameterIsNotNull(context, "context");

        return new BannerTextProvider(appConfig, context);
    }

    // @Binds methods have no body: Dagger satisfies a request for the returned interface with the
    // parameter's implementation, which must itself be injectable.
    @Module
    public interface RetailerDataBindings
    {
        @Binds
        public OrdersRepository bindOrdersRepository(OrdersRepositoryImpl repository);

        @Binds
        public OrdersContract.Presenter bindOrdersPresenter(OrdersPresenter presenter);
    }

    @Module
    public interface RetailerViewBindings
    {
        /**
         * Any request for RetailerRepository, including the fragment's presenter field, receives a
         * RetailerViewModel.
         */
        @Binds
        public RetailerRepository bindRetailerRepository(RetailerViewModel viewModel);
    }
}
