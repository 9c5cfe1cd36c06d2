package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for EnterPassCodeActivity, which assigns its PasscodeSetupPresenter and
 * fragment injector.
 */
public final class EnterPassCodeActivityMembersInjector implements MembersInjector<EnterPassCodeActivity> {
  private Provider<PasscodeSetupPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EnterPassCodeActivityMembersInjector(Provider<PasscodeSetupPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(EnterPassCodeActivity instance) {
    injectDependencies(instance);
  }

  /**
   * The presenter comes first, then the fragment injector. A throw from the first provider leaves
   * both fields unset.
   */
  public void injectDependencies(EnterPassCodeActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setPresenter(EnterPassCodeActivity instance,
      PasscodeSetupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFragmentInjector(EnterPassCodeActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
