/*
 * Dagger factory that builds the menu item presenter from seven dependencies: the menu item
 * fragment plus price, storage, basket and analytics services. Calls flow from get() to
 * providePresenter(), then to a static helper that resolves every provider, then to a second
 * static helper that invokes MenuItemFragmentModule.provideMenuItemPresenter and rejects a null
 * result. Both static helpers are public, so code holding providers or plain instances can call
 * them without a factory object.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.menuitem.MenuItemContract;
import com.norrarex.ordering.ui.MenuItemFragment;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.menuprice.MenuPriceCalculator;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

/**
 * Supplies the menu item presenter through MenuItemFragmentModule.provideMenuItemPresenter. Nothing is
 * cached here, so every get() asks the module again.
 */
public final class MenuItemPresenterFactory implements dagger.internal.Factory<MenuItemContract.MenuItemPresenter> {
    private MenuItemFragmentModule module;
    /**
     * Provider of the fragment that the module receives as its view argument.
     */
    private javax.inject.Provider<MenuItemFragment> view;
    private javax.inject.Provider<MenuPriceCalculator> menuPriceCalculator;
    private javax.inject.Provider<KeyValueStore> keyValueStore;
    private javax.inject.Provider<BasketMenu> basketMenu;
    private javax.inject.Provider<AnalyticsTracker> analyticsTracker;
    private javax.inject.Provider<AnalyticsStringService> analyticsStringService;
    private javax.inject.Provider<AnalyticsStrings2> analyticsStrings;

    @Override
    public MenuItemContract.MenuItemPresenter get() {
        return providePresenter();
    }

    public MenuItemContract.MenuItemPresenter providePresenter() {
        return providePresenterFromProviders(module, view, menuPriceCalculator, keyValueStore, basketMenu, analyticsTracker, analyticsStringService, analyticsStrings);
    }

    public static MenuItemContract.MenuItemPresenter providePresenterFromProviders(MenuItemFragmentModule module, javax.inject.Provider<MenuItemFragment> view, javax.inject.Provider<MenuPriceCalculator> menuPriceCalculator, javax.inject.Provider<KeyValueStore> keyValueStore, javax.inject.Provider<BasketMenu> basketMenu, javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<AnalyticsStringService> analyticsStringService, javax.inject.Provider<AnalyticsStrings2> analyticsStrings) {
        // Java evaluates arguments left to right, so the providers are asked in field order,
        // fragment first and analyticsStrings last; if one throws, the ones after it are never
        // called and no presenter is built.
        return providePresenterFromDependencies(module, view.get(), menuPriceCalculator.get(), keyValueStore.get(), basketMenu.get(), analyticsTracker.get(), analyticsStringService.get(), analyticsStrings.get());
    }

    public static MenuItemContract.MenuItemPresenter providePresenterFromDependencies(MenuItemFragmentModule module, MenuItemFragment view, MenuPriceCalculator menuPriceCalculator, KeyValueStore keyValueStore, BasketMenu basketMenu, AnalyticsTracker analyticsTracker, AnalyticsStringService analyticsStringService, AnalyticsStrings2 analyticsStrings) {
        // A null from the module fails here with NullPointerException carrying this message rather
        // than reaching the injection site.
        return dagger.internal.Preconditions.checkNotNull(module.provideMenuItemPresenter(view, menuPriceCalculator, keyValueStore, basketMenu, analyticsTracker, analyticsStringService, analyticsStrings), "Cannot return null from a non-@Nullable @Provides method");
    }
}
