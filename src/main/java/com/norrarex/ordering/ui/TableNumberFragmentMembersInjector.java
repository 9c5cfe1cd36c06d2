/*
 * Dagger members injector for TableNumberFragment. injectMembers takes one value from each
 * provider and sets the activity interface before the presenter. The static setters write the
 * fragment's fields directly, so either field can also be set on its own.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.confirm.ConfirmContract;

import javax.inject.Provider;

public final class TableNumberFragmentMembersInjector implements MembersInjector<TableNumberFragment> {
  private Provider<ConfirmContract.Presenter> presenterProvider;

  private Provider<OrderingActivityInterface> activityInterfaceProvider;

  @Override
  public void injectMembers(TableNumberFragment instance) {
    injectActivityInterface(instance, activityInterfaceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TableNumberFragment instance, ConfirmContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityInterface(TableNumberFragment instance,
      OrderingActivityInterface activityInterface) {
    instance.activityInterface = activityInterface;
  }
}
