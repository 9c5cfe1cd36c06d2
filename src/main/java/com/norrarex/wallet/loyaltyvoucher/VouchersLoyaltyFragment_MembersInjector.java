/*
 * Dagger member injector for VouchersLoyaltyFragment. injectMembers pulls the fragment injector
 * and then the presenter from their providers and assigns both to the fragment's public fields.
 * The static helpers set each field on its own.
 */
package com.norrarex.wallet.loyaltyvoucher;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VouchersLoyaltyFragment_MembersInjector implements MembersInjector {

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<VouchersContract.Presenter> presenter;

  @Override
  public void injectMembers(Object object) {
    this.injectMembers((VouchersLoyaltyFragment) object);
  }

  public void injectMembers(VouchersLoyaltyFragment instance) {
    injectFragmentInjector(instance, this.fragmentInjector.get());
    injectPresenter(instance, this.presenter.get());
  }

  public static void injectFragmentInjector(VouchersLoyaltyFragment instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(VouchersLoyaltyFragment instance, VouchersContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
