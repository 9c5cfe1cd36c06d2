/*
 * Wraps SharedPreferenceModule's search presenter binding. Each get() draws a
 * SearchArticlesFragment, a HelpCentreApi and a KeyValueStore from their providers in that order,
 * then lets the module build the presenter and checks that it is not null. The providers are asked
 * on every call, so if a provider later yields a different instance, the next presenter uses it.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SearchContract.SearchPresenter through SharedPreferenceModule from three providers. Nothing is
 * cached, so each get() yields a new presenter.
 */
public final class SharedPreferenceModulePresenterFactory implements Factory {
	private SharedPreferenceModule module;
	private Provider<SearchArticlesFragment> fragmentProvider;
	private Provider<HelpCentreApi> helpCentreServiceProvider;
	/**
	 * Supplies the KeyValueStore handed to the presenter as its last dependency; like the other
	 * providers it is only read, never replaced.
	 */
	private Provider<KeyValueStore> sharedPreferenceServiceProvider;

	public SharedPreferenceModulePresenterFactory(SharedPreferenceModule module,
			Provider<SearchArticlesFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider,
			Provider<KeyValueStore> sharedPreferenceServiceProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.helpCentreServiceProvider = helpCentreServiceProvider;
		this.sharedPreferenceServiceProvider = sharedPreferenceServiceProvider;
	}

	@Override
	public Object get() {
		return providePresenter();
	}

	public SearchContract.SearchPresenter providePresenter() {
		return providePresenter(module, fragmentProvider, helpCentreServiceProvider,
				sharedPreferenceServiceProvider);
	}

	public static SearchContract.SearchPresenter providePresenter(SharedPreferenceModule module,
			Provider<SearchArticlesFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider,
			Provider<KeyValueStore> sharedPreferenceServiceProvider) {
		SearchArticlesFragment fragment = fragmentProvider.get();
		HelpCentreApi helpCentreService = helpCentreServiceProvider.get();
		// All three values are resolved before the module runs, so a provider that throws leaves
		// no partly built presenter. The fragment is requested first and the store last.
		KeyValueStore sharedPreferenceService = sharedPreferenceServiceProvider.get();
		return providePresenter(module, fragment, helpCentreService, sharedPreferenceService);
	}

	public static SearchContract.SearchPresenter providePresenter(SharedPreferenceModule module,
			SearchArticlesFragment fragment, HelpCentreApi helpCentreService,
			KeyValueStore sharedPreferenceService) {
		SearchContract.SearchPresenter provideSharedPreferencePresenter =
				module.provideSharedPreferencePresenter(fragment, helpCentreService,
						sharedPreferenceService);
		// The module returns a new SearchPresenterImpl, so this check cannot fail on the shown
		// path.
		return Preconditions.checkNotNull(provideSharedPreferencePresenter,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
