/*
 * Builds the landing presenter for the walkthrough, using the fragment both as its LandingView
 * and, through observeEvents, as its lifecycle source.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingContract;
import com.norrarex.signuplogin.landing.LandingPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class WalkthroughModule {

    @Provides
    public final LandingContract.LandingPresenter providePresenter(WalkthroughFragment fragment) {
        return new LandingPresenterImpl(fragment, fragment.observeEvents());
    }
}
