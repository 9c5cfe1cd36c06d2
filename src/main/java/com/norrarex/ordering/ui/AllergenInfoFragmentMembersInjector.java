/*
 * Dagger members injector for AllergenInfoFragment. injectMembers takes one value from each
 * provider and assigns the activity interface before the presenter. The two static setters write
 * the fragment's fields directly and can be called on their own to set a single field.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.vouchercode.VoucherCodeContract;

import javax.inject.Provider;

public final class AllergenInfoFragmentMembersInjector implements MembersInjector<AllergenInfoFragment> {
  private Provider<VoucherCodeContract.Presenter> presenterProvider;

  private Provider<OrderingActivityInterface> activityInterfaceProvider;

  @Override
  public void injectMembers(AllergenInfoFragment instance) {
    injectActivityInterface(instance, activityInterfaceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllergenInfoFragment instance,
      VoucherCodeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityInterface(AllergenInfoFragment instance,
      OrderingActivityInterface activityInterface) {
    instance.activityInterface = activityInterface;
  }
}
