/*
 * Wires the verification code screen into the dependency graph. The activity itself serves as the
 * PhoneVerificationView, and its observeEvents stream is the Observable<Event>. Through the
 * included binding module, PhoneVerificationPresenterImpl is used wherever the presenter interface
 * is requested.
 */
package com.norrarex.norrarex.verification;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;
import com.norrarex.norrarex.phoneverification.PhoneVerificationPresenterImpl;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module(
        includes = {VerificationCodeModule.VerificationCodeBindingModule.class}
)
public final class VerificationCodeModule {
    @Provides
    @NotNull
    public final PhoneVerificationContract.PhoneVerificationView provideVerificationView(@NotNull VerificationCodeActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Returns the same activity instance, typed as the view interface, without a wrapper.
        return activity;
    }

    @Provides
    @NotNull
    public final Observable<Event> provideVerificationEvents(@NotNull VerificationCodeActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Takes the stream from the activity at the moment this method is called.
        return activity.observeEvents();
    }

    @Module
    public interface VerificationCodeBindingModule {
        /**
         * Has no body. It tells Dagger to use PhoneVerificationPresenterImpl for every request of
         * the presenter interface.
         */
        @Binds
        @NotNull
        PhoneVerificationContract.PhoneVerificationPresenter bindPresenter(@NotNull PhoneVerificationPresenterImpl presenter);
    }
}
