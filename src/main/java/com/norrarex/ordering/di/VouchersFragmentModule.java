package com.norrarex.ordering.di;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.ordering.menu.MenuContract;
import com.norrarex.ordering.menu.OrderingMenuPresenter;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.Module;
import dagger.Provides;

/**
 * The Class VouchersFragmentModule
 */
@Module
public final class VouchersFragmentModule {

    /**
     * Provide vouchers presenter menu contract . menu presenter.
     *
     * @param fragment                   the fragment
     * @param orderingRequester          the ordering requester
     * @param analyticsServiceInterface  the analytics service interface
     * @param analyticsStringService     the analytics string service
     * @param basketDatabaseService       the basket database service
     * @param vouchersInteractor         the vouchers interactor
     * @return the menu contract . menu presenter
     */
    @Provides
    public MenuContract.MenuPresenter provideVouchersPresenter(MenuFragment fragment, BasketApi orderingRequester,
                                                               AnalyticsTracker analyticsServiceInterface, AnalyticsStringService analyticsStringService,
                                                               BasketMenu basketDatabaseService, VoucherRepository vouchersInteractor) {
        // Builds a new OrderingMenuPresenter per request. The fragment is the view and also the
        // event source, through observeEvents() read once here. The other five dependencies are
        // passed in parameter order, which must match the presenter constructor.
        return new OrderingMenuPresenter(fragment, fragment.observeEvents(), orderingRequester, analyticsServiceInterface, analyticsStringService, basketDatabaseService, vouchersInteractor);
    }

    /**
     * Provide vouchers screen menu item callback.
     *
     * @param fragment the fragment
     * @return the menu item callback
     */
    @Provides
    public MenuItemCallback provideVouchersScreen(MenuFragment fragment) {
        // The MenuFragment itself acts as the MenuItemCallback, the same object given to the
        // presenter as its view.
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
        // Exposes the activity unchanged as OrderingActivityInterface; no new object is created.
        return activity;
    }
}
