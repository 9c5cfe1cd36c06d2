/*
 * Dagger members injector for ModalActivity that fills six fields from six providers.
 * injectDependencies fetches one value per provider and passes it to a static setter, which writes
 * the field whose name matches the setter. The types differ from those names: router receives a
 * KeyValueStore, preferences a PrizeClaimCallback, config a Navigator and tracker a
 * SupportService. The fragment injector is written first and the tracker last.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.activities.ModalContracts.ModalPresenter;
import com.norrarex.norrarex.utils.PrizeClaimCallback;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModalActivityMembersInjector implements MembersInjector<ModalActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ModalPresenter> presenterProvider;

  private Provider<KeyValueStore> routerProvider;

  private Provider<PrizeClaimCallback> preferencesProvider;

  private Provider<Navigator> configProvider;

  /**
   * Supplies the SupportService stored in the tracker field.
   */
  private Provider<SupportService> trackerProvider;

  @Override
  public void injectMembers(ModalActivity instance) {
    injectDependencies(instance);
  }

  /**
   * Makes six get() calls in a fixed order; an exception from one leaves every later field, such
   * as tracker, unset.
   */
  public void injectDependencies(ModalActivity instance) {
    setFragmentInjector(instance, fragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
    setRouter(instance, routerProvider.get());
    setPreferences(instance, preferencesProvider.get());
    setConfig(instance, configProvider.get());
    setTracker(instance, trackerProvider.get());
  }

  public static void setFragmentInjector(ModalActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setPresenter(ModalActivity instance, ModalPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores a KeyValueStore in the field named router.
   */
  public static void setRouter(ModalActivity instance, KeyValueStore router) {
    instance.router = router;
  }

  public static void setPreferences(ModalActivity instance, PrizeClaimCallback preferences) {
    instance.preferences = preferences;
  }

  public static void setConfig(ModalActivity instance, Navigator config) {
    instance.config = config;
  }

  public static void setTracker(ModalActivity instance, SupportService tracker) {
    instance.tracker = tracker;
  }
}
