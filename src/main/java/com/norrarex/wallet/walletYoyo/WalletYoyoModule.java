/*
 * Supplies the yoyo screen's presenter and data source to the fragment subcomponent. The
 * repository comes from the experiment service alone. The presenter is built around the injected
 * fragment and receives the navigator, refresh controller, stores, repository and configuration
 * services.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.Module;
import dagger.Provides;

@Module
public final class WalletYoyoModule {
	@Provides
	public final WalletYoyoPresenter providePresenter(WalletYoyoFragment fragment, Navigator mainNavigator, RefreshController signOutService, SessionStore securedPreference, WalletYoyoRepository interactor, ExperimentService experimentService, AppConfigService2 appConfigServiceInterface, KeyValueStore preferenceService) {
		// The fragment is passed twice: once as the presenter's view, and once as the source of
		// the lifecycle stream from observeEvents. A new presenter is created each time the
		// subcomponent injects.
		return (WalletYoyoPresenter)(new WalletYoyoPresenterImpl((WalletYoyoView)fragment, fragment.observeEvents(), mainNavigator, signOutService, securedPreference, interactor, experimentService, appConfigServiceInterface, preferenceService));
	}

	@Provides
	public final WalletYoyoRepository provideInteractor(ExperimentService experimentService) {
		// Needs only the experiment service; the repository instance is then passed into
		// providePresenter.
		return (WalletYoyoRepository)(new WalletYoyoInteractorImpl(experimentService));
	}
}
