/*
 * Builds an ArticleListContract.Presenter via HelpCentreModule. get() asks the fragment provider,
 * then the HelpCentreApi provider, then lets the module construct the presenter and throws if it
 * is null. No instance is cached, so each call creates a new presenter wired to the fragment the
 * provider returns at that time.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.article.ArticleListContract;
import com.norrarex.zendeskportal.ui.ArticleListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreFragmentPresenterFactory implements Factory {
	private HelpCentreModule module;
	private Provider<ArticleListFragment> fragmentProvider;
	private Provider<HelpCentreApi> helpCentreServiceProvider;

	public HelpCentreFragmentPresenterFactory(HelpCentreModule module,
			Provider<ArticleListFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.helpCentreServiceProvider = helpCentreServiceProvider;
	}

	@Override
	public Object get() {
		return providePresenter();
	}

	public ArticleListContract.Presenter providePresenter() {
		return providePresenter(module, fragmentProvider, helpCentreServiceProvider);
	}

	public static ArticleListContract.Presenter providePresenter(HelpCentreModule module,
			Provider<ArticleListFragment> fragmentProvider,
			Provider<HelpCentreApi> helpCentreServiceProvider) {
		// The fragment is resolved before the service, so if the fragment provider throws, the
		// service provider is never asked.
		ArticleListFragment fragment = fragmentProvider.get();
		HelpCentreApi helpCentreService = helpCentreServiceProvider.get();
		return providePresenter(module, fragment, helpCentreService);
	}

	public static ArticleListContract.Presenter providePresenter(HelpCentreModule module,
			ArticleListFragment fragment, HelpCentreApi helpCentreService) {
		ArticleListContract.Presenter provideHelpCentrePresenter =
				module.provideHelpCentrePresenter(fragment, helpCentreService);
		// The module always constructs a new object, so this check cannot fail on the shown path.
		// A null fragment instead throws earlier, inside the module, when observeEvents() is
		// called on it.
		return Preconditions.checkNotNull(provideHelpCentrePresenter,
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
