/*
 * Supplies the lifecycle event Observable for VerificationPhoneModule. get passes the stored
 * module and activity provider to provideInstance, which fetches the activity and calls
 * provideEvents. provideEvents calls the module's method and throws if it returns null.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VerificationPhoneModule_ProvideEventsFactory implements Factory<Observable<Lifecycle.Event>> {
  private VerificationPhoneModule module;

  private Provider<VerificationPhoneActivity> activityProvider;

  @Override
  public Observable<Lifecycle.Event> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Lifecycle.Event> provideInstance(VerificationPhoneModule module,
      Provider<VerificationPhoneActivity> activityProvider) {
    return provideEvents(module, activityProvider.get());
  }

  public static Observable<Lifecycle.Event> provideEvents(VerificationPhoneModule module,
      VerificationPhoneActivity activity) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null.
    return Preconditions.checkNotNull(module.provideEvents(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
