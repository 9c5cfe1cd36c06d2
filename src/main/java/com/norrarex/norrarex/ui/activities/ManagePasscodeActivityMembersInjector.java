/*
 * Dagger members injector for ManagePasscodeActivity. injectMembers hands off to
 * injectDependencies, which assigns the presenter first and then the fragment injector, taking
 * each once from its provider per call.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts.PasscodeCheckPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for ManagePasscodeActivity. Its presenter field receives a
 * PasscodeCheckPresenter.
 */
public final class ManagePasscodeActivityMembersInjector implements MembersInjector<ManagePasscodeActivity> {
  /**
   * get() is called on every injection, so the activity holds whatever PasscodeCheckPresenter the
   * binding returns at that moment.
   */
  private Provider<PasscodeCheckPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public void injectMembers(ManagePasscodeActivity instance) {
    injectDependencies(instance);
  }

  public void injectDependencies(ManagePasscodeActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setPresenter(ManagePasscodeActivity instance,
      PasscodeCheckPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes only fragmentInjector and leaves presenter untouched.
   */
  public static void setFragmentInjector(ManagePasscodeActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
