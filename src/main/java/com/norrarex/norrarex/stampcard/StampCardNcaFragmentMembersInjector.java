/*
 * Dagger members injector that fills the fragment's three @Inject fields. injectMembers casts the
 * instance and delegates to injectFragment, which calls get on each provider once per injection,
 * in presenter, config, navigator order, and assigns the results through the static setters. The
 * fields are public so these static setters can write them from this class.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampCardNcaFragmentMembersInjector implements MembersInjector {

	private Provider<StampCardPresenter> presenterProvider;
	private Provider<AppConfigService2> configProvider;
	private Provider<Navigator> navigatorProvider;

	public StampCardNcaFragmentMembersInjector(Provider<StampCardPresenter> presenterProvider, Provider<AppConfigService2> configProvider, Provider<Navigator> navigatorProvider) {
		this.presenterProvider = presenterProvider;
		this.configProvider = configProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		// Passing anything other than a StampCardNcaFragment fails here with a ClassCastException.
		injectFragment((StampCardNcaFragment) instance);
	}

	public void injectFragment(StampCardNcaFragment instance) {
		injectPresenter(instance, presenterProvider.get());
		injectConfig(instance, configProvider.get());
		injectNavigator(instance, navigatorProvider.get());
	}

	public static void injectPresenter(StampCardNcaFragment instance, StampCardPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectConfig(StampCardNcaFragment instance, AppConfigService2 config) {
		instance.config = config;
	}

	public static void injectNavigator(StampCardNcaFragment instance, Navigator navigator) {
		instance.navigator = navigator;
	}
}
