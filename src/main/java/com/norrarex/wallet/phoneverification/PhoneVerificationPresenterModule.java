package com.norrarex.wallet.phoneverification;

import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.activitymodules.Navigator;

import kotlin.e.b.k;

@Module
public final class PhoneVerificationPresenterModule {

    @Provides
    public final PhoneVerificationPresenter providePhoneVerificationPresenter(PhoneVerificationFragment fragment, Navigator mainNavigator) {
        k.b(fragment, "fragment");
        k.b(mainNavigator, "mainNavigator");

        // The fragment serves both as the view and, through observeEvents, as the presenter's
        // lifecycle event source.
        return new PhoneVerificationPresenterImpl(fragment, fragment.observeEvents(), mainNavigator);
    }

}
