/*
 * Dagger members injector for EntryActivity, which needs no fragment injector. It writes a
 * DeepLinkPresenter into presenter and then a Navigator into appNavigation, each taken from its
 * own provider.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivityMembersInjector implements MembersInjector<EntryActivity> {
  private Provider<DeepLinkPresenter> presenterProvider;

  private Provider<Navigator> configProvider;

  @Override
  public void injectMembers(EntryActivity instance) {
    injectDependencies(instance);
  }

  public void injectDependencies(EntryActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setConfig(instance, configProvider.get());
  }

  public static void setPresenter(EntryActivity instance, DeepLinkPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite its name, setConfig writes the Navigator into appNavigation.
   */
  public static void setConfig(EntryActivity instance, Navigator config) {
    instance.appNavigation = config;
  }
}
