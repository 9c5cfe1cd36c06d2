/*
 * Adapts LoyaltyModule.providePresenter to Dagger's Factory interface, so each request yields a
 * presenter built by the module. get calls createPresenter, which passes the stored module and six
 * providers to the static createPresenterFromProviders. That method resolves each provider and
 * passes the values to providePresenterChecked, which calls the module and rejects a null result.
 * The static pair lets a caller build a presenter without an instance of this class, given a
 * module and either providers or resolved values.
 */
package com.norrarex.addLoyaltyCard.injection;

import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.LocationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyPresenterFactory implements Factory {
    private LoyaltyModule loyaltyModule;

    /**
     * One provider per non-module parameter of providePresenter, listed in the same order as those
     * parameters.
     */
    private Provider<AddLoyaltyCardFragment> fragmentProvider;

    private Provider<RetailerLoyaltyApi> loyaltyRequesterProvider;

    private Provider<LoginApi> sessionRequesterProvider;

    private Provider<LocationRepository> regionManagerProvider;

    private Provider<ExperimentService> experimentServiceProvider;

    private Provider<AppConfigService2> appConfigServiceProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public LoyaltyCardContract.CardPresenter createPresenter() {
        return createPresenterFromProviders(loyaltyModule, fragmentProvider, loyaltyRequesterProvider, sessionRequesterProvider, regionManagerProvider, experimentServiceProvider, appConfigServiceProvider);
    }

    public static LoyaltyCardContract.CardPresenter createPresenterFromProviders(LoyaltyModule loyaltyModule, Provider<AddLoyaltyCardFragment> fragmentProvider, Provider<RetailerLoyaltyApi> loyaltyRequesterProvider, Provider<LoginApi> sessionRequesterProvider, Provider<LocationRepository> regionManagerProvider, Provider<ExperimentService> experimentServiceProvider, Provider<AppConfigService2> appConfigServiceProvider) {
        // Each provider's get is called once per presenter built, left to right in argument order,
        // so the presenter receives whatever the providers return at this moment.
        return providePresenterChecked(loyaltyModule, fragmentProvider.get(), loyaltyRequesterProvider.get(), sessionRequesterProvider.get(), regionManagerProvider.get(), experimentServiceProvider.get(), appConfigServiceProvider.get());
    }

    public static LoyaltyCardContract.CardPresenter providePresenterChecked(LoyaltyModule loyaltyModule, AddLoyaltyCardFragment fragment, RetailerLoyaltyApi loyaltyRequester, LoginApi sessionRequester, LocationRepository regionManagerService, ExperimentService experimentService, AppConfigService2 appConfigService) {
        // On a null result this throws with the given message instead of returning, so
        // createPresenter and get always yield a presenter or fail.
        return Preconditions.checkNotNull(loyaltyModule.providePresenter(fragment, loyaltyRequester, sessionRequester, regionManagerService, experimentService, appConfigService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
