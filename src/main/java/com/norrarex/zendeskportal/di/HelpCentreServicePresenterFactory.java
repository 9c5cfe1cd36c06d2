/*
 * Resolves a SectionsFragment and a HelpCentreApi from two providers, in that order, and hands
 * both to HelpCentreServiceFragmentModule, whose method calls fragment.observeEvents() and
 * constructs the presenter. The provider-based static overload only gathers dependencies; the
 * object-based overload makes the module call and the null check, so code already holding the
 * objects can skip the providers.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.sections.SectionsContract;
import com.norrarex.zendeskportal.ui.SectionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SectionsContract.SectionsPresenter through HelpCentreServiceFragmentModule. Nothing is cached, so
 * each get() yields a new presenter.
 */
public final class HelpCentreServicePresenterFactory implements Factory {
	/**
	 * Held for the factory's lifetime; only read, never reassigned after the constructor.
	 */
	private HelpCentreServiceFragmentModule module;
	private Provider<SectionsFragment> fragmentProvider;
	private Provider<HelpCentreApi> helpCentreServiceProvider;

	public HelpCentreServicePresenterFactory(HelpCentreServiceFragmentModule module,
			Provider<SectionsFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.helpCentreServiceProvider = helpCentreServiceProvider;
	}

	@Override
	public Object get() {
		return providePresenter();
	}

	public SectionsContract.SectionsPresenter providePresenter() {
		return providePresenter(module, fragmentProvider, helpCentreServiceProvider);
	}

	public static SectionsContract.SectionsPresenter providePresenter(HelpCentreServiceFragmentModule module,
			Provider<SectionsFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider) {
		// The fragment provider runs first, and a failure there stops the call before the service
		// provider is reached.
		SectionsFragment fragment = fragmentProvider.get();
		HelpCentreApi helpCentreService = helpCentreServiceProvider.get();
		return providePresenter(module, fragment, helpCentreService);
	}

	public static SectionsContract.SectionsPresenter providePresenter(HelpCentreServiceFragmentModule module,
			SectionsFragment fragment, HelpCentreApi helpCentreService) {
		SectionsContract.SectionsPresenter provideHelpCentrePresenter =
				module.provideHelpCentrePresenter(fragment, helpCentreService);
		// This cannot trigger on the shown path, because the module returns a freshly constructed
		// object; a null fragment fails earlier in observeEvents().
		return Preconditions.checkNotNull(provideHelpCentrePresenter,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
