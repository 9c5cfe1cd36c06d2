/*
 * Supplies PhoneVerificationView for injection by taking the activity from activityProvider and
 * passing it to VerificationCodeModule.provideVerificationView. It mirrors
 * VerificationCodeEventsFactory, with a static path that needs no factory instance.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerificationCodeViewFactory implements Factory {
    private VerificationCodeModule module;
    private Provider<VerificationCodeActivity> activityProvider;

    @Override
    public Object get() {
        return this.getVerificationView();
    }

    @NotNull
    public PhoneVerificationContract.PhoneVerificationView getVerificationView() {
        return getVerificationView(this.module, this.activityProvider);
    }

    @NotNull
    public static PhoneVerificationContract.PhoneVerificationView getVerificationView(@Nullable VerificationCodeModule module, @NotNull Provider<VerificationCodeActivity> activityProvider) {
        // Asks the provider for the activity again on every call.
        return provideVerificationView(module, activityProvider.get());
    }

    @NotNull
    public static PhoneVerificationContract.PhoneVerificationView provideVerificationView(@Nullable VerificationCodeModule module, @NotNull VerificationCodeActivity activity) {
        // The module must not be null, or the call throws NullPointerException. checkNotNull
        // throws with the message if the module returns null.
        return Preconditions.checkNotNull(module.provideVerificationView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
