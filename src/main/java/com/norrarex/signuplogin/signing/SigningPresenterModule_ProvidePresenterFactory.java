/*
 * Dagger factory for the signing presenter. get() goes through a chain of helpers that pull the
 * activity and the ordering-module requester from their providers, then calls
 * SigningPresenterModule.providePresenter. That method constructs a new SigningPresenterImpl each
 * time, so every get() yields a new presenter bound to the current activity.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.io.api.OrderingModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SigningPresenterModule_ProvidePresenterFactory implements Factory<SigningContract.SigningPresenter> {
    private SigningPresenterModule module;
    private Provider<SigningActivity> activityProvider;
    private Provider<OrderingModuleApi> moduleRequesterProvider;

    @Override
    public SigningContract.SigningPresenter get() {
        return createPresenter();
    }

    public SigningContract.SigningPresenter createPresenter() {
        return createPresenterFromProviders(module, activityProvider, moduleRequesterProvider);
    }

    public static SigningContract.SigningPresenter createPresenterFromProviders(SigningPresenterModule module, Provider<SigningActivity> activityProvider, Provider<OrderingModuleApi> moduleRequesterProvider) {
        return createPresenterForActivity(module, activityProvider.get(), moduleRequesterProvider.get());
    }

    public static SigningContract.SigningPresenter createPresenterForActivity(SigningPresenterModule module, SigningActivity activity, OrderingModuleApi moduleRequester) {
        // If providePresenter returns null, this throws a NullPointerException with the message
        // below, because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providePresenter(activity, moduleRequester),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
