/*
 * Supplies the failure screen's OnboardingPresenter by constructing OnboardingPresenterImpl
 * directly. The activity serves as its view, and the activity's observeEvents stream is passed in.
 */
package com.norrarex.norrarex.verification;

import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.onboarding.OnboardingContract;
import com.norrarex.norrarex.onboarding.OnboardingPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class VerificationFailModule {
    @Provides
    @NotNull
    public final OnboardingContract.OnboardingPresenter provideFailPresenter(@NotNull VerificationFailActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Builds a new presenter on every call, since this method adds no scope or caching.
        return (OnboardingContract.OnboardingPresenter)(new OnboardingPresenterImpl((OnboardingContract.OnboardingView)activity, activity.observeEvents()));
    }
}
