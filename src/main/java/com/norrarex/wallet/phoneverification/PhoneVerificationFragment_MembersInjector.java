/*
 * Fills PhoneVerificationFragment's public presenter field from a presenter provider.
 */
package com.norrarex.wallet.phoneverification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerificationFragment_MembersInjector implements MembersInjector {
  private Provider<PhoneVerificationPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object other than a PhoneVerificationFragment fails with
    // ClassCastException. Each call asks the provider for a presenter.
    injectPresenter((PhoneVerificationFragment) instance);
  }

  public void injectPresenter(PhoneVerificationFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(PhoneVerificationFragment instance, PhoneVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
