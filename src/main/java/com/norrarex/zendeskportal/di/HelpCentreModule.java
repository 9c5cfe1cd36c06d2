/*
 * Dagger module for the article list screen: binds HelpCentreActivityInterface to the activity and
 * builds an ArticleListPresenter from the fragment and HelpCentreApi.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.article.ArticleListContract;
import com.norrarex.zendeskportal.article.ArticleListPresenter;
import com.norrarex.zendeskportal.ui.ArticleListFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class HelpCentreModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final ArticleListContract.Presenter provideHelpCentrePresenter(ArticleListFragment fragment,
			HelpCentreApi helpCentreService) {
		// The presenter receives both the fragment and the event stream from its observeEvents(),
		// so a null fragment throws NullPointerException here before construction.
		ArticleListContract.Presenter articleListPresenter = new ArticleListPresenter(fragment,
				fragment.observeEvents(), helpCentreService);
		return articleListPresenter;
	}
}
