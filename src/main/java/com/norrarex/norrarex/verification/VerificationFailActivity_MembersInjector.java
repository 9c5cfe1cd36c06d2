/*
 * Sets the presenter and the fragment injector on a VerificationFailActivity. injectMembers takes
 * one value from each provider, presenter first, and passes it to the matching static method,
 * which writes the field directly. Those static methods can also be called on their own to set a
 * single field.
 */
package com.norrarex.norrarex.verification;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.onboarding.OnboardingContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerificationFailActivity_MembersInjector implements MembersInjector<VerificationFailActivity> {
  private Provider<OnboardingContract.OnboardingPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public void injectMembers(VerificationFailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectPresenter(VerificationFailActivity instance,
      OnboardingContract.OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentInjector(VerificationFailActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
