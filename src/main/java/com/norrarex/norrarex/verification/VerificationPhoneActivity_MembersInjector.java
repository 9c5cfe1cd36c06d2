/*
 * Fills four fields of a VerificationPhoneActivity: the presenter, the tracker, the
 * ExperimentService field named appPreferences, and the fragment injector. injectMembers asks each
 * provider for a value in that order and hands it to the matching static setter. Each setter
 * writes one field directly.
 */
package com.norrarex.norrarex.verification;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerificationPhoneActivity_MembersInjector implements MembersInjector<VerificationPhoneActivity> {
  private Provider<PhoneNumberEntryContract.PhoneNumberEntryPresenter> presenterProvider;

  private Provider<ScreenAwareTracker> mixPanelServiceProvider;

  private Provider<ExperimentService> appPreferencesProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public void injectMembers(VerificationPhoneActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, mixPanelServiceProvider.get());
    // injectLocationHelper writes the appPreferences field, taking its value from
    // appPreferencesProvider.
    injectLocationHelper(instance, appPreferencesProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectPresenter(VerificationPhoneActivity instance,
      PhoneNumberEntryContract.PhoneNumberEntryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the given ScreenAwareTracker on the activity's tracker field.
   */
  public static void injectTracker(VerificationPhoneActivity instance,
      ScreenAwareTracker mixPanelService) {
    instance.mixPanelService = mixPanelService;
  }

  public static void injectLocationHelper(VerificationPhoneActivity instance,
      ExperimentService appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFragmentInjector(VerificationPhoneActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
