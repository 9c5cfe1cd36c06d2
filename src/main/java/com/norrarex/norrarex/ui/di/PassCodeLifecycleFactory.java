/*
 * Supplies the passcode screen's EventSource by passing the resolved EnterPassCodeActivity to
 * PassCodeModule.provideLifecycleProvider. PassCodeModule's presenter reads its event stream from
 * this binding.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import javax.inject.Provider;

public final class PassCodeLifecycleFactory implements dagger.internal.Factory {
    private PassCodeModule module;

    private Provider<EnterPassCodeActivity> activityProvider;

    @Override
    public Object get() {
        return provideLifecycleProvider();
    }

    public EventSource provideLifecycleProvider() {
        return provideLifecycleProvider(module, activityProvider);
    }

    public static EventSource provideLifecycleProvider(PassCodeModule module,
                                                              Provider<EnterPassCodeActivity> provider) {
        // The activity is fetched from the provider on every call and passed straight to the
        // module.
        return provideLifecycleProvider(module, provider.get());
    }

    public static EventSource provideLifecycleProvider(PassCodeModule module,
                                                              EnterPassCodeActivity activity) {
        // The module returns the activity unchanged, so this check fails only if the provider
        // yields null.
        return dagger.internal.Preconditions.checkNotNull(module.provideLifecycleProvider(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
