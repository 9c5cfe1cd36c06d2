/*
 * Binds HelpCentreActivityInterface to the HelpCentreActivity instance itself, so anything asking
 * for the interface receives that same activity object.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;

@Module
public final class HelpCentreActivityModule {
	@Provides
	public final HelpCentreActivityInterface provideHelpCentreView(HelpCentreActivity activity) {
		return activity;
	}
}
