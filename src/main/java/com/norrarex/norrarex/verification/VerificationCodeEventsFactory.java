/*
 * Supplies the Observable<Event> lifecycle stream of VerificationCodeActivity for injection. get
 * and getVerificationEvents take the activity from activityProvider on every call and pass it,
 * together with the module, to VerificationCodeModule.provideVerificationEvents. The static
 * methods let the same path run without a factory instance.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.mvp.Lifecycle.Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerificationCodeEventsFactory implements Factory {
    private VerificationCodeModule module;
    private Provider<VerificationCodeActivity> activityProvider;

    @Override
    public Object get() {
        return this.getVerificationEvents();
    }

    @NotNull
    public Observable<Event> getVerificationEvents() {
        return getVerificationEvents(this.module, this.activityProvider);
    }

    @NotNull
    public static Observable<Event> getVerificationEvents(@Nullable VerificationCodeModule module, @NotNull Provider<VerificationCodeActivity> activityProvider) {
        // Asks the provider for the activity again on each call. Nothing is cached here.
        return provideVerificationEvents(module, activityProvider.get());
    }

    @NotNull
    public static Observable<Event> provideVerificationEvents(@Nullable VerificationCodeModule module, @NotNull VerificationCodeActivity activity) {
        // The module must not be null, or the call throws NullPointerException. checkNotNull
        // throws with the given message if the module returns null.
        return Preconditions.checkNotNull(module.provideVerificationEvents(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
