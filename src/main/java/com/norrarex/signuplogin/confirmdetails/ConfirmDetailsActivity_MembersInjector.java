/*
 * Fills a ConfirmDetailsActivity's injected fields from Dagger providers. injectMembers delegates
 * to injectActivity, which calls each provider's get() once and hands the result to a static
 * setter that writes straight into the activity's field. The static setters can also be called on
 * their own with ready instances.
 */
package com.norrarex.signuplogin.confirmdetails;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.signup2.SignUpContract;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmDetailsActivity_MembersInjector implements MembersInjector<ConfirmDetailsActivity> {
	private Provider<AnalyticsStrings2> analyticsValuesProvider;
	
	private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
	
	private Provider<SessionStore> preferenceServiceProvider;
	
	private Provider<SignUpContract.Presenter> presenterProvider;
	
	private Provider<AnalyticsTracker> analyticsServiceProvider;
	
	@Override
	public void injectMembers(ConfirmDetailsActivity instance) {
		injectActivity(instance);
	}
	
	/**
	 * Providers are resolved in this fixed order, analytics tracker first and session store last,
	 * so any side effects of creating them happen in that order too; each field set here replaces
	 * any earlier value.
	 */
	public void injectActivity(ConfirmDetailsActivity activity) {
		setAnalyticsService(activity, this.analyticsServiceProvider.get());
		setAnalyticsStrings(activity, this.analyticsValuesProvider.get());
		setAndroidInjector(activity, this.androidInjectorProvider.get());
		setPresenter(activity, this.presenterProvider.get());
		setSecurePreferenceManager(activity, this.preferenceServiceProvider.get());
	}
	
	public static void setAnalyticsService(ConfirmDetailsActivity instance, AnalyticsTracker analyticsService) {
		instance.analyticsService = analyticsService;
	}
	
	public static void setAnalyticsStrings(ConfirmDetailsActivity instance, AnalyticsStrings2 analyticsStrings) {
		instance.analyticsStrings = analyticsStrings;
	}
	
	/**
	 * The fragment dispatcher goes into the activity's fragmentInjector field, not into a field
	 * named androidInjector.
	 */
	public static void setAndroidInjector(ConfirmDetailsActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
		instance.fragmentInjector = androidInjector;
	}
	
	public static void setPresenter(ConfirmDetailsActivity instance, SignUpContract.Presenter presenter) {
		instance.presenter = presenter;
	}
	
	/**
	 * The session store goes into the field named securePreferenceManager.
	 */
	public static void setSecurePreferenceManager(ConfirmDetailsActivity instance, SessionStore securePreferenceManager) {
		instance.securePreferenceManager = securePreferenceManager;
	}
}
