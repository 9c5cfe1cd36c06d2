/*
 * Dagger factory for the walkthrough's landing presenter. get() resolves the fragment from its
 * provider and calls WalkthroughModule.providePresenter, which builds a new LandingPresenterImpl
 * on every call.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkthroughPresenterFactory implements Factory<LandingContract.LandingPresenter> {
    private WalkthroughModule module;
    private Provider<WalkthroughFragment> fragmentProvider;

    @Override
    public LandingContract.LandingPresenter get() {
        return createPresenter();
    }

    public LandingContract.LandingPresenter createPresenter() {
        return createPresenterFromProvider(module, fragmentProvider);
    }

    public static LandingContract.LandingPresenter createPresenterFromProvider(WalkthroughModule module, Provider<WalkthroughFragment> fragmentProvider) {
        return createPresenterForFragment(module, fragmentProvider.get());
    }

    public static LandingContract.LandingPresenter createPresenterForFragment(WalkthroughModule module, WalkthroughFragment fragment) {
        // A null from providePresenter is rejected with a NullPointerException carrying this
        // message, because the binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providePresenter(fragment),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
