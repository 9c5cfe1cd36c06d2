/*
 * Builds the signing presenter from the activity, which serves twice: as its SigningView and,
 * through observeEvents, as its lifecycle source.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.lib.io.api.OrderingModuleApi;

import dagger.Module;
import dagger.Provides;

@Module
public final class SigningPresenterModule {

    @Provides
    public final SigningContract.SigningPresenter providePresenter(SigningActivity activity, OrderingModuleApi moduleRequesterInterface) {
        return new SigningPresenterImpl(activity, activity.observeEvents(), moduleRequesterInterface);
    }
}
