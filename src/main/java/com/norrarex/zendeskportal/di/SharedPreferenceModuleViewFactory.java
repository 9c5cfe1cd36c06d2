/*
 * Supplies HelpCentreActivityInterface from SharedPreferenceModule's view binding. get() resolves
 * the activity through the provider on each call and the module returns it unchanged, so the
 * interface and the activity are the same object; a null result is rejected.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModuleViewFactory implements Factory {
	private SharedPreferenceModule module;
	private Provider<HelpCentreActivity> activityProvider;

	public SharedPreferenceModuleViewFactory(SharedPreferenceModule module,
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

	public static HelpCentreActivityInterface provideView(SharedPreferenceModule module,
			Provider<HelpCentreActivity> activityProvider) {
		// Resolved afresh on every call; nothing is stored between calls.
		HelpCentreActivity activity = activityProvider.get();
		return provideView(module, activity);
	}

	public static HelpCentreActivityInterface provideView(SharedPreferenceModule module,
			HelpCentreActivity activity) {
		HelpCentreActivityInterface provideView = module.provideHelpCentreView(activity);
		// Throws NullPointerException with this message when the provider gave a null activity.
		return Preconditions.checkNotNull(provideView, "Cannot return null from a non-@Nullable @Provides method");
	}
}
