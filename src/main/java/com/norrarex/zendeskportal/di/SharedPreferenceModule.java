/*
 * Dagger module for the article search screen: binds the activity as HelpCentreActivityInterface
 * and builds a SearchPresenterImpl from the SearchArticlesFragment, HelpCentreApi and a
 * KeyValueStore.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.search.SearchPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class SharedPreferenceModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final SearchContract.SearchPresenter provideSharedPreferencePresenter(SearchArticlesFragment fragment,
			HelpCentreApi helpCentreService, KeyValueStore sharedPreferenceService) {
		// Constructor order is fragment, its observeEvents() stream, the API, then the store; a
		// null fragment throws NullPointerException here before construction.
		SearchContract.SearchPresenter searchPresenterImpl = new SearchPresenterImpl(fragment, fragment.observeEvents(),
				helpCentreService, sharedPreferenceService);
		return searchPresenterImpl;
	}
}
