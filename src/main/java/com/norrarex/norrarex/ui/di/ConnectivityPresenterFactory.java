/*
 * Produces an EnterCodePresenter by resolving three providers and passing their values to
 * ConnectivityFragmentModule.provideEnterCodePresenter. get() leads to the instance method and
 * then to the provider overload. That overload calls get() on the fragment, connectivity and data
 * providers, in that order, and hands the results to the value overload, which calls the module
 * and guards against null.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.entercode.EnterCodeContract.EnterCodePresenter;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.fragments.PromoCodeFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityPresenterFactory implements Factory {
    private ConnectivityFragmentModule module;
    private Provider<PromoCodeFragment> fragmentProvider;
    private Provider<LocationStatus> connectivityServiceProvider;
    private Provider<AppDataSource> interactorProvider;

    @Override
    public Object get() {
        return provideEnterCodePresenter();
    }

    public EnterCodePresenter provideEnterCodePresenter() {
        // The stored providers are passed in the order of the module method's parameters:
        // fragment, connectivity service, data source.
        return provideEnterCodePresenter(this.module, this.fragmentProvider, this.connectivityServiceProvider, this.interactorProvider);
    }

    public static EnterCodePresenter provideEnterCodePresenter(ConnectivityFragmentModule module, Provider<PromoCodeFragment> fragmentProvider, Provider<LocationStatus> connectivityServiceProvider, Provider<AppDataSource> interactorProvider) {
        // Each provider is queried on every call, so each presenter receives whatever instances
        // the providers return at that time.
        return provideEnterCodePresenter(module, fragmentProvider.get(), connectivityServiceProvider.get(), interactorProvider.get());
    }

    public static EnterCodePresenter provideEnterCodePresenter(ConnectivityFragmentModule module, PromoCodeFragment fragment, LocationStatus connectivityService, AppDataSource interactor) {
        // If the module returns null, NullPointerException is raised with the message below.
        return Preconditions.checkNotNull(module.provideEnterCodePresenter(fragment, connectivityService, interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
