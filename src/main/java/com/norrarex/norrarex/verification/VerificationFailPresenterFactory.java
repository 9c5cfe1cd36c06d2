/*
 * Supplies the failure screen's presenter for injection by taking the activity from
 * activityProvider and passing it to VerificationFailModule.provideFailPresenter. Its shape
 * matches the other verification factories.
 */
package com.norrarex.norrarex.verification;

import com.norrarex.norrarex.onboarding.OnboardingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerificationFailPresenterFactory implements Factory {
    private VerificationFailModule module;
    private Provider<VerificationFailActivity> activityProvider;

    @Override
    public Object get() {
        return this.getFailPresenter();
    }

    @NotNull
    public OnboardingContract.OnboardingPresenter getFailPresenter() {
        return getFailPresenter(this.module, this.activityProvider);
    }

    @NotNull
    public static OnboardingContract.OnboardingPresenter getFailPresenter(@Nullable VerificationFailModule module, @NotNull Provider<VerificationFailActivity> activityProvider) {
        // Asks the provider for the activity on each call, and each call also builds a new
        // presenter in the module.
        return provideFailPresenter(module, activityProvider.get());
    }

    @NotNull
    public static OnboardingContract.OnboardingPresenter provideFailPresenter(@Nullable VerificationFailModule module, @NotNull VerificationFailActivity activity) {
        // The module must not be null, or the call throws NullPointerException. checkNotNull
        // throws with the message if the module returns null.
        return Preconditions.checkNotNull(module.provideFailPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
