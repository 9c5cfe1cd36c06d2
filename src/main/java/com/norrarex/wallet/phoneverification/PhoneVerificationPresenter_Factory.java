/*
 * Dagger factory for PhoneVerificationPresenter. get delegates to createPresenter, which pulls a
 * fragment and a navigator from their providers and passes them to the module's provider method.
 * providePresenter rejects a null result through Dagger's Preconditions. The module builds a new
 * impl on each call, so each get returns a fresh presenter.
 */
package com.norrarex.wallet.phoneverification;

import com.norrarex.norrarex.activitymodules.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneVerificationPresenter_Factory implements Factory<PhoneVerificationPresenter> {
  private PhoneVerificationPresenterModule module;

  private Provider<PhoneVerificationFragment> fragmentProvider;

  private Provider<Navigator> mainNavigatorProvider;

  @Override
  public PhoneVerificationPresenter get() {
    return createPresenter();
  }

  public PhoneVerificationPresenter createPresenter() {
    return createPresenter(module, fragmentProvider, mainNavigatorProvider);
  }

  public static PhoneVerificationPresenter createPresenter(PhoneVerificationPresenterModule module, Provider<PhoneVerificationFragment> fragmentProvider, Provider<Navigator> mainNavigatorProvider) {
    // The providers are read on every call, not cached, so each presenter gets whatever instances
    // they supply at that moment.
    return providePresenter(module, fragmentProvider.get(), mainNavigatorProvider.get());
  }

  public static PhoneVerificationPresenter providePresenter(PhoneVerificationPresenterModule instance, PhoneVerificationFragment fragment, Navigator mainNavigator) {
    return Preconditions.checkNotNull(instance.providePhoneVerificationPresenter(fragment, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
