/*
 * Dagger module for the sections screen: the activity serves as HelpCentreActivityInterface, and a
 * new SectionsPresenterImpl is built from the SectionsFragment and HelpCentreApi on each request.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.sections.SectionsContract;
import com.norrarex.zendeskportal.sections.SectionsPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.SectionsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class HelpCentreServiceFragmentModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}

	@Provides
	public final SectionsContract.SectionsPresenter provideHelpCentrePresenter(SectionsFragment fragment,
			HelpCentreApi helpCentreService) {
		// observeEvents() is read from the fragment during construction, so the fragment must be
		// non-null when the presenter is provided, or NullPointerException is thrown here.
		SectionsContract.SectionsPresenter sectionsPresenterImpl = new SectionsPresenterImpl(fragment,
				fragment.observeEvents(), helpCentreService);
		return sectionsPresenterImpl;
	}
}
