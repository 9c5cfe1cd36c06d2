/*
 * Builds the menu presenter by resolving six providers and passing their values to
 * VouchersFragmentModule.provideVouchersPresenter. That method creates a new OrderingMenuPresenter
 * from the fragment, its observeEvents() stream and the five services. get() draws from providers
 * stored in fields, the static provideInstance from provider arguments, and
 * proxyProvideVouchersPresenter from resolved values; every path rejects a null presenter. Nothing
 * is resolved at construction, only when a presenter is requested.
 */
package com.norrarex.ordering.di;

import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.ordering.menu.MenuContract;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VouchersPresenterModuleFactory implements Factory<MenuContract.MenuPresenter> {

    /**
     * Module whose provideVouchersPresenter performs the construction; no other module method is
     * called here.
     */
    private final VouchersFragmentModule module;

    /**
     * Source of the MenuFragment, which the presenter uses both as its view and, through
     * observeEvents(), as its event source.
     */
    private final Provider<MenuFragment> fragmentProvider;

    private final Provider<BasketApi> requesterProvider;

    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    /**
     * Yields the AnalyticsStringService passed fourth, after the AnalyticsTracker.
     */
    private final Provider<AnalyticsStringService> analyticsStringServiceProvider;

    private final Provider<BasketMenu> basketDatabaseServiceProvider;

    /**
     * Yields the VoucherRepository passed last to the module.
     */
    private final Provider<VoucherRepository> vouchersInteractorProvider;

    /**
     * Only stores the six providers; the parameter order matches the module method's argument
     * order.
     */
    public VouchersPresenterModuleFactory(VouchersFragmentModule module,
                                          Provider<MenuFragment> fragmentProvider,
                                          Provider<BasketApi> requesterProvider,
                                          Provider<AnalyticsTracker> analyticsServiceProvider,
                                          Provider<AnalyticsStringService> analyticsStringServiceProvider,
                                          Provider<BasketMenu> basketDatabaseServiceProvider,
                                          Provider<VoucherRepository> vouchersInteractorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.requesterProvider = requesterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringServiceProvider = analyticsStringServiceProvider;
        this.basketDatabaseServiceProvider = basketDatabaseServiceProvider;
        this.vouchersInteractorProvider = vouchersInteractorProvider;
    }

    @Override
    public MenuContract.MenuPresenter get() {
        // Arguments resolve left to right, so the fragment provider is asked first and the
        // repository provider last. A null fragment fails with NullPointerException at
        // observeEvents() inside the module before this check, and a null presenter throws here.
        return Preconditions.checkNotNull(
                module.provideVouchersPresenter(fragmentProvider.get(),
                        requesterProvider.get(),
                        analyticsServiceProvider.get(),
                        analyticsStringServiceProvider.get(),
                        basketDatabaseServiceProvider.get(),
                        vouchersInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of get() for callers that hold the module and providers rather than a
     * factory instance.
     */
    public static MenuContract.MenuPresenter provideInstance(
            VouchersFragmentModule module,
            Provider<MenuFragment> fragmentProvider,
            Provider<BasketApi> requesterProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<AnalyticsStringService> analyticsStringServiceProvider,
            Provider<BasketMenu> basketDatabaseServiceProvider,
            Provider<VoucherRepository> vouchersInteractorProvider) {
        return proxyProvideVouchersPresenter(
                module,
                fragmentProvider.get(),
                requesterProvider.get(),
                analyticsServiceProvider.get(),
                analyticsStringServiceProvider.get(),
                basketDatabaseServiceProvider.get(),
                vouchersInteractorProvider.get());
    }

    /**
     * Proxies {@link VouchersFragmentModule#provideVouchersPresenter(MenuFragment, BasketApi,
     * AnalyticsTracker, AnalyticsStringService, BasketMenu, VoucherRepository)}.
     */
    public static MenuContract.MenuPresenter proxyProvideVouchersPresenter(
            VouchersFragmentModule instance,
            MenuFragment fragment,
            BasketApi orderingRequester,
            AnalyticsTracker analyticsServiceInterface,
            AnalyticsStringService analyticsStringService,
            BasketMenu basketDatabaseService,
            VoucherRepository vouchersInteractor) {
        // The single null check shared by provideInstance and by direct callers.
        return Preconditions.checkNotNull(
                instance.provideVouchersPresenter(
                        fragment,
                        orderingRequester,
                        analyticsServiceInterface,
                        analyticsStringService,
                        basketDatabaseService,
                        vouchersInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
