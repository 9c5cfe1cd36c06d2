/*
 * Supplies the menu item screen's collaborators: the OrderingActivity narrowed to its navigator
 * interface, the MenuItemFragment narrowed to its options view, and a MenuItemOptionsPresenter
 * built from the fragment plus pricing, preference, basket and analytics services.
 * OrderingActivity, MenuItemFragment and those services must already be bound in whatever
 * component installs this module.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.menuitem.MenuItemContract;
import com.norrarex.ordering.menuitem.MenuItemOptionsPresenter;
import com.norrarex.ordering.ui.MenuItemFragment;
import com.norrarex.ordering.ui.MenuOptionsView;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.menuprice.MenuPriceCalculator;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

@Module
public final class MenuItemFragmentModule {

    /**
     * No new object is made; the cast throws ClassCastException at injection time if the activity
     * does not implement OrderingActivityInterface.
     */
    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }

    /**
     * Returns the fragment instance itself as the view; MenuItemViewFactory calls this and throws
     * if it yields null.
     */
    @Provides
    public final MenuOptionsView provideMenuItemView(MenuItemFragment fragment) {
        return (MenuOptionsView) fragment;
    }

    /**
     * observeEvents() is read once at provision time, so the presenter gets whatever event stream
     * the fragment exposes at that moment.
     */
    @Provides
    public final MenuItemContract.MenuItemPresenter provideMenuItemPresenter(
            MenuItemFragment fragment,
            MenuPriceCalculator priceInteractor,
            KeyValueStore sharedPreferenceService,
            BasketMenu basketDatabaseService,
            AnalyticsTracker analytics,
            AnalyticsStringService analyticsPropertyService,
            AnalyticsStrings2 analyticsValueService
    ) {
        // Creates a new presenter per injection. The fragment must also implement
        // MenuItemContract.MenuItemView, and the arguments must follow MenuItemOptionsPresenter's
        // constructor order.
        return (MenuItemContract.MenuItemPresenter) new MenuItemOptionsPresenter(
                (MenuItemContract.MenuItemView) fragment,
                fragment.observeEvents(),
                priceInteractor,
                sharedPreferenceService,
                basketDatabaseService,
                analytics,
                analyticsPropertyService,
                analyticsValueService
        );
    }
}
