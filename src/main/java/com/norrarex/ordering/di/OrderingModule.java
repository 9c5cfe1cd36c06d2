package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.ordering.BasketLabels;
import com.norrarex.ordering.BasketLabelsImpl;
import com.norrarex.ordering.SwipeCallbackFactory;
import com.norrarex.ordering.SwipeCallbackFactoryImpl;
import com.norrarex.ordering.basket.BasketContract;
import com.norrarex.ordering.basket.OrderingBasketPresenter;
import com.norrarex.ordering.ui.BasketFragment;
import com.norrarex.ordering.ui.MenuSelectionView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

/**
 * The Class OrderingModule
 */
@Module
public final class OrderingModule {

    /**
     * Provide ordering config swipe callback factory.
     *
     * @return the swipe callback factory
     */
    @Provides
    public SwipeCallbackFactory provideOrderingConfig() {
        // Builds a new SwipeCallbackFactoryImpl on every request. Nothing is shared between
        // requests because the method is unscoped.
        return new SwipeCallbackFactoryImpl();
    }

    /**
     * Provide ordering strings basket labels.
     *
     * @param context           the context
     * @param experimentService the experiment service
     * @return the basket labels
     */
    @Provides
    public BasketLabels provideOrderingStrings(Context context, ExperimentService experimentService) {
        // Each request builds new BasketLabelsImpl from the Context and ExperimentService in
        // scope.
        return new BasketLabelsImpl(context, experimentService);
    }

    /**
     * Provide basket presenter basket contract . presenter.
     *
     * @param fragment             the fragment
     * @param orderingRequester    the ordering requester
     * @param stringsProvider      the strings provider
     * @param basketDatabaseService the basket database service
     * @return the basket contract . presenter
     */
    @Provides
    public BasketContract.Presenter provideBasketPresenter(BasketFragment fragment, BasketApi orderingRequester, AnalyticsTracker analyticsService,
                                                           ExperimentService experimentService, BasketLabels stringsProvider, BasketMenu basketDatabaseService) {
        // The fragment is both the view and the event source, through observeEvents() read once
        // here. The BasketLabels argument comes from the same graph, so a change to
        // provideOrderingStrings reaches this presenter too.
        return new OrderingBasketPresenter(fragment, fragment.observeEvents(), orderingRequester, analyticsService, experimentService, stringsProvider, basketDatabaseService);
    }

    /**
     * Provide basket screen menu selection view.
     *
     * @param fragment the fragment
     * @return the menu selection view
     */
    @Provides
    public MenuSelectionView provideBasketScreen(BasketFragment fragment) {
        // No new object is made. The view handed out is the same fragment the presenter also
        // receives.
        return fragment;
    }

    /**
     * Provide activity view ordering activity interface.
     *
     * @param activity the activity
     * @return the ordering activity interface
     */
    @Provides
    public OrderingActivityInterface provideActivityView(OrderingActivity activity) {
        return activity;
    }
}
