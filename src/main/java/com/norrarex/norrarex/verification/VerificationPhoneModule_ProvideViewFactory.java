/*
 * Supplies the phone number entry view for VerificationPhoneModule. get passes the stored module
 * and activity provider to provideInstance, which fetches the activity and calls providePhoneView.
 * providePhoneView calls the module's method and throws if it returns null.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationPhoneModule_ProvideViewFactory implements Factory<PhoneNumberEntryContract.PhoneNumberEntryView> {
  private VerificationPhoneModule module;

  private Provider<VerificationPhoneActivity> activityProvider;

  @Override
  public PhoneNumberEntryContract.PhoneNumberEntryView get() {
    return provideInstance(module, activityProvider);
  }

  public static PhoneNumberEntryContract.PhoneNumberEntryView provideInstance(VerificationPhoneModule module,
      Provider<VerificationPhoneActivity> activityProvider) {
    return providePhoneView(module, activityProvider.get());
  }

  public static PhoneNumberEntryContract.PhoneNumberEntryView providePhoneView(VerificationPhoneModule module,
      VerificationPhoneActivity activity) {
    // The module casts the activity, so besides the null check, a ClassCastException from
    // providePhoneView can surface here.
    return Preconditions.checkNotNull(module.providePhoneView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
