/*
 * Dagger module that builds the ordering-partner presenter and the article identifier source it
 * needs. The generated factories call these methods, and the presenter method takes an
 * ArticleIdProvider, which is the type the second method supplies.
 */
package com.norrarex.norrarex.orderingPartner.di;

import android.content.Context;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.orderingPartner.ArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ContextArticleIdProvider;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerContract;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerPresenter;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.Module;
import dagger.Provides;

@Module
public final class OrderingPartnerModule {

    @Provides
    public final OrderingPartnerContract.Presenter providePresenter(OrderingPartnerActivity activity, KeyValueStore sharedPreferences, ArticleIdProvider resourceProvider, AnalyticsTracker analyticsService) {
        // The activity is passed twice: as the view, and through observeEvents() as the lifecycle
        // event stream the presenter's constructor takes.
        return new OrderingPartnerPresenter(activity, activity.observeEvents(), sharedPreferences, resourceProvider, analyticsService);
    }

    @Provides
    public final ArticleIdProvider provideArticleIdProvider(Context context) {
        // Each call creates a new instance, and this method has no scope annotation.
        return new ContextArticleIdProvider(context);
    }
}
