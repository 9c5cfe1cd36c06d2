/*
 * Wires the voucher screen for dependency injection. The bottom sheet itself serves as the
 * contract's view, and its lifecycle event stream is provided under a name. The nested module
 * binds the presenter interface to VoucherPresenterImpl.
 */
package com.norrarex.norrarex.voucherredemption;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

@Module(
        includes = {VoucherModule.VoucherBindingsModule.class}
)
public final class VoucherModule {

    @Provides
    public final VoucherContract.View provideView(RedeemVoucherBottomSheet fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The same fragment instance is returned, so view calls made by the presenter reach the
        // bottom sheet directly.
        return fragment;
    }

    @Provides
    @Named("BottomSheetOffersLifecycle")
    public final Observable<Lifecycle.Event> provideLifecycle(RedeemVoucherBottomSheet fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The "BottomSheetOffersLifecycle" qualifier is needed to request this stream; a request
        // without that name does not match it.
        return fragment.observeEvents();
    }

    @Module
    public interface VoucherBindingsModule {

        @Binds
        VoucherContract.Presenter bindPresenter(VoucherPresenterImpl presenter);
    }
}
