/*
 * Dagger members injector for DetailedStampCardAlligatorActivity. injectMembers forwards to
 * injectDependencies, which takes a StampCardPresenter and a fragment injector from two providers
 * and stores them in the activity's presenter and fragmentInjector fields through static setters.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.stamp.StampCardContract.StampCardPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailedStampCardActivityMembersInjector implements MembersInjector<DetailedStampCardAlligatorActivity> {
  private Provider<StampCardPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public void injectMembers(DetailedStampCardAlligatorActivity instance) {
    injectDependencies(instance);
  }

  /**
   * The presenter is set before the fragment injector, so a failure in the first get() leaves both
   * fields unchanged.
   */
  public void injectDependencies(DetailedStampCardAlligatorActivity instance) {
    setPresenter(instance, presenterProvider.get());
    setFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void setPresenter(DetailedStampCardAlligatorActivity instance,
      StampCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setFragmentInjector(DetailedStampCardAlligatorActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
