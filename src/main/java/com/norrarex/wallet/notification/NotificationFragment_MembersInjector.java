/*
 * Writes the navigator taken from mainNavigatorProvider into NotificationFragment's public
 * mainNavigator field.
 */
package com.norrarex.wallet.notification;

import com.norrarex.norrarex.activitymodules.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector {
  private Provider<Navigator> mainNavigatorProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a NotificationFragment fails with ClassCastException.
    // Each call asks the provider anew.
    injectMainNavigator((NotificationFragment) instance);
  }

  public void injectMainNavigator(NotificationFragment instance) {
    setMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void setMainNavigator(NotificationFragment instance, Navigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
