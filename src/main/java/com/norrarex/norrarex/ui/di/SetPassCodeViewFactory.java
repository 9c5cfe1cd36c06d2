/*
 * Supplies the passcode registration view by resolving the set-passcode activity and returning it
 * through the module's provideView, with a null check on the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPassCodeViewFactory implements Factory<PasscodeRegistrationContracts.PasscodeRegistrationView> {
  private SetPassCodeModule module;

  private javax.inject.Provider<SetPassCodeActivity> activityProvider;

  @Override
  public PasscodeRegistrationContracts.PasscodeRegistrationView get() {
    return createView(this.module, this.activityProvider);
  }

  public static PasscodeRegistrationContracts.PasscodeRegistrationView createView(SetPassCodeModule module,
      javax.inject.Provider<SetPassCodeActivity> activityProvider) {
    // The activity provider is asked on every call; this factory keeps no instance between calls.
    return proxyProvideView(module, activityProvider.get());
  }

  public static PasscodeRegistrationContracts.PasscodeRegistrationView proxyProvideView(
      SetPassCodeModule instance, SetPassCodeActivity activity) {
    // A null from provideView becomes a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
