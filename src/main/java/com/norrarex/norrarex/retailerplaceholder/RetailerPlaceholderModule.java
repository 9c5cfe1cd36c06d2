/*
 * Supplies the bindings the fragment's subcomponent needs. The fragment itself becomes the
 * PaymentCardView, its observeEvents stream becomes the lifecycle stream, and PaymentCardPresenter
 * serves the presenter contract. A presenter injected into the fragment is therefore wired back to
 * that same fragment instance.
 */
package com.norrarex.norrarex.retailerplaceholder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.paymentcards.PaymentCardContract;
import com.norrarex.norrarex.paymentcards.PaymentCardPresenter;

import kotlin.jvm.internal.Intrinsics;

@Module(
        includes = {RetailerPlaceholderModule.RetailerPlaceholderBindings.class}
)
public final class RetailerPlaceholderModule {

    @Provides
    public final PaymentCardContract.PaymentCardView provideView(RetailerPlaceholderFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The fragment implements PaymentCardView, so this cast always succeeds.
        return (PaymentCardContract.PaymentCardView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideObservable(RetailerPlaceholderFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The lifecycle stream comes from the fragment's own observeEvents, tying the presenter to
        // this fragment's events.
        return fragment.observeEvents();
    }

    @Module
    public interface RetailerPlaceholderBindings {

        /**
         * Any request for the presenter contract receives PaymentCardPresenter, which Dagger must
         * be able to construct.
         */
        @Binds
        PaymentCardContract.PaymentCardPresenterContract bindPresenter(PaymentCardPresenter impl);
    }
}
