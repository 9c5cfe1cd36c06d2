/*
 * Injects HelpCentreActivity's fields: injectMembers casts the instance, and injectFields copies
 * one value from each of the two providers into it.
 */
package com.norrarex.zendeskportal.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HelpCentreActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private Provider<HelpCentreApi> dependency;

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not a HelpCentreActivity throws ClassCastException here.
    injectFields((HelpCentreActivity) instance);
  }

  public void injectFields(HelpCentreActivity instance) {
    // get() is called again on each injection, so whether instances are shared depends on each
    // provider.
    setFragmentInjector(instance, fragmentInjector.get());
    setDependency(instance, dependency.get());
  }

  public static void setFragmentInjector(HelpCentreActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setDependency(HelpCentreActivity instance,
      HelpCentreApi dependency) {
    // The HelpCentreApi value is stored in the activity's presenter field.
    instance.presenter = dependency;
  }
}
