/*
 * Dagger module that exposes the OfferPurchaseSheet instance as the payment view and as the source
 * of its lifecycle events. The nested interface binds the remote logo source, the payment source
 * and the presenter implementation to their interfaces.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Named;

@Module(

    includes = {PaymentsModule.PaymentBindings.class}
)

public final class PaymentsModule {

    @Module
    public interface PaymentBindings {
        @Binds
        PbbaPaymentSource bindPaymentSource(YoyoPbbaPaymentSource source);

        @Binds
        PbbaLogoSource bindLogoSource(RemotePbbaLogoSource logoSource);

        @Binds
        PbbaPaymentPresenter bindPresenter(BottomSheetOffersPresenterImpl presenter);
    }

    @Provides
    public final PbbaPaymentView providePaymentView(OfferPurchaseSheet fragment) {
        return fragment;
    }

    @Provides
    @Named("BottomSheetOffersLifecycle")
    public final Observable<Lifecycle.Event> provideOffersLifecycle(OfferPurchaseSheet fragment) {
        return fragment.observeEvents();
    }
}
