/*
 * Supplies the EventSource for passcode registration by resolving the set-passcode activity and
 * returning it through the module's provideLifecycleProvider, rejecting a null result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPassCodeLifecycleFactory implements Factory<EventSource> {
  private SetPassCodeModule module;

  private javax.inject.Provider<SetPassCodeActivity> activityProvider;

  @Override
  public EventSource get() {
    return createLifecycleProvider(this.module, this.activityProvider);
  }

  public static EventSource createLifecycleProvider(SetPassCodeModule module,
      javax.inject.Provider<SetPassCodeActivity> activityProvider) {
    // The activity is resolved on every call, so no instance is held between calls.
    return proxyProvideLifecycleProvider(module, activityProvider.get());
  }

  public static EventSource proxyProvideLifecycleProvider(SetPassCodeModule instance,
      SetPassCodeActivity activity) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLifecycleProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
