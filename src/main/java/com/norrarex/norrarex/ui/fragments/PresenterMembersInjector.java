/*
 * Sets a PromoCodeFragment's EnterCodePresenter field from its provider. injectMembers casts the
 * instance to PromoCodeFragment, so any other type throws ClassCastException, and the static
 * setPresenter assigns a presenter directly without going through the provider.
 */
package com.norrarex.norrarex.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector {
  private Provider<com.norrarex.norrarex.entercode.EnterCodeContract.EnterCodePresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((PromoCodeFragment) instance);
  }

  public void injectPresenter(PromoCodeFragment fragment) {
    setPresenter(fragment, presenterProvider.get());
  }

  public static void setPresenter(PromoCodeFragment fragment,
      com.norrarex.norrarex.entercode.EnterCodeContract.EnterCodePresenter presenter) {
    fragment.presenter = presenter;
  }
}
