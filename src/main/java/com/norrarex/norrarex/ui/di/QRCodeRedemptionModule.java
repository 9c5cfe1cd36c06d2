/*
 * Wires the voucher detail presenter for the QR code redemption screen. The included bindings map
 * the presenter interface to VoucherDetailPresenterImpl, while this module exposes the activity as
 * the view and as the source of its lifecycle event stream.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.voucherdetail.VoucherDetailContract;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenterImpl;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the {@link VoucherDetailContract.VoucherDetailPresenter} for the {@link QRCodeRedemptionActivity}.
 */
@Module(includes = QRCodeRedemptionModule.QRCodeRedemptionBindings.class)
public final class QRCodeRedemptionModule {

    @Module
    public interface QRCodeRedemptionBindings {
        /**
         * Requests for the presenter interface resolve to VoucherDetailPresenterImpl, which Dagger
         * must be able to construct from the graph.
         */
        @Binds
        VoucherDetailContract.VoucherDetailPresenter bindPresenter(VoucherDetailPresenterImpl presenter);
    }

    @Provides
    public final VoucherDetailContract.VoucherDetailView provideView(QRCodeRedemptionActivity activity) {
        // Returns the same activity instance it receives; no wrapper is created.
        return activity;
    }

    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideObservable(QRCodeRedemptionActivity activity) {
        // The stream is read from the activity each time this binding is requested.
        return activity.observeEvents();
    }
}
