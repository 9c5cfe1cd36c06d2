/*
 * Supplies HelpCentreActivityInterface from HelpCentreServiceFragmentModule's view binding. Each
 * get() resolves the activity from the provider, passes it through the module unchanged and
 * rejects null, so the result is the provider's current activity seen through the interface.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreServiceActivityModuleFactory
		implements Factory {
	/**
	 * The module here is HelpCentreServiceFragmentModule; its provideHelpCentreView does the
	 * actual work.
	 */
	private HelpCentreServiceFragmentModule module;
	private Provider<HelpCentreActivity> activityProvider;

	public HelpCentreServiceActivityModuleFactory(HelpCentreServiceFragmentModule module,
			Provider<HelpCentreActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public Object get() {
		return provideView();
	}

	public HelpCentreActivityInterface provideView() {
		return provideView(module, activityProvider);
	}

	public static HelpCentreActivityInterface provideView(HelpCentreServiceFragmentModule module,
			Provider<HelpCentreActivity> activityProvider) {
		HelpCentreActivity activity = activityProvider.get();
		return provideView(module, activity);
	}

	public static HelpCentreActivityInterface provideView(HelpCentreServiceFragmentModule module,
			HelpCentreActivity activity) {
		HelpCentreActivityInterface provideView = module.provideHelpCentreView(activity);
		// Throws NullPointerException with this message if the activity provider gave null, since
		// the module returns its argument as is.
		return Preconditions.checkNotNull(provideView, "Cannot return null from a non-@Nullable @Provides method");
	}
}
