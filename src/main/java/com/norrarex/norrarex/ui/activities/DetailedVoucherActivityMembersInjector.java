/*
 * Dagger members injector that writes five dependencies into a DetailedVoucherAlligatorActivity.
 * injectDependencies asks each provider for one value and passes it to a static setter that
 * assigns the activity field directly. The setter and provider names follow a different scheme
 * from the fields: setSessionManager fills userSession, setRouter fills experimentService and
 * setConfig fills appNavigator.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.voucher2.VoucherContract.VoucherPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailedVoucherActivityMembersInjector implements MembersInjector<DetailedVoucherAlligatorActivity> {
  private Provider<VoucherPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<AppConfigService2> sessionManagerProvider;

  /**
   * Supplies the ExperimentService that setRouter writes into experimentService.
   */
  private Provider<ExperimentService> routerProvider;

  /**
   * Supplies the Navigator that setConfig writes into appNavigator.
   */
  private Provider<Navigator> configProvider;

  @Override
  public void injectMembers(DetailedVoucherAlligatorActivity instance) {
    injectDependencies(instance);
  }

  /**
   * The order is presenter, fragment injector, session, experiment service, navigator; an
   * exception from any get() leaves the later fields unset.
   */
  public void injectDependencies(DetailedVoucherAlligatorActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
    setSessionManager(instance, sessionManagerProvider.get());
    setRouter(instance, routerProvider.get());
    setConfig(instance, configProvider.get());
  }

  public static void setPresenter(DetailedVoucherAlligatorActivity instance,
      VoucherPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFragmentInjector(DetailedVoucherAlligatorActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setSessionManager(DetailedVoucherAlligatorActivity instance,
      AppConfigService2 sessionManager) {
    instance.userSession = sessionManager;
  }

  public static void setRouter(DetailedVoucherAlligatorActivity instance, ExperimentService router) {
    instance.experimentService = router;
  }

  public static void setConfig(DetailedVoucherAlligatorActivity instance, Navigator config) {
    instance.appNavigator = config;
  }
}
