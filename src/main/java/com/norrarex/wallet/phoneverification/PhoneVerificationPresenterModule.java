/*
 * Dagger provider that builds a new PhoneVerificationPresenterImpl on every call. The fragment
 * being injected serves as the view and, through observeEvents(), as the lifecycle event source.
 */
package com.norrarex.wallet.phoneverification;

import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.activitymodules.Navigator;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class PhoneVerificationPresenterModule {

    @Provides
    public final PhoneVerificationPresenter providePhoneVerificationPresenter(PhoneVerificationFragment fragment, Navigator mainNavigator) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");

        return new PhoneVerificationPresenterImpl(fragment, fragment.observeEvents(), mainNavigator);
    }

}
