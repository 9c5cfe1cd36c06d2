package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.passcode.PasscodeRegistrationContract;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The activity is resolved once per get() and returned as the registration view.
 */
public final class SetPassCodeViewFactory implements Factory<PasscodeRegistrationContract.PasscodeRegistrationView> {
  private SetPassCodeModule module;

  private javax.inject.Provider<SetPassCodeActivity> activityProvider;

  @Override
  public PasscodeRegistrationContract.PasscodeRegistrationView get() {
    return createView(this.module, this.activityProvider);
  }

  public static PasscodeRegistrationContract.PasscodeRegistrationView createView(SetPassCodeModule module,
      javax.inject.Provider<SetPassCodeActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static PasscodeRegistrationContract.PasscodeRegistrationView proxyProvideView(
      SetPassCodeModule instance, SetPassCodeActivity activity) {
    // A null from provideView raises NullPointerException here, since the module method is not
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
