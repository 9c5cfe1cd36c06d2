/*
 * Supplies the voucher detail subcomponent's view and lifecycle stream from the VoucherFragment
 * being injected. The included binding module maps VoucherDetailPresenter to
 * VoucherDetailPresenterImpl, whose @Inject constructor Dagger calls with these and its other
 * dependencies.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module(includes = VoucherDetailPresenterModule.VoucherDetailPresenterBindingModule.class)
public final class VoucherDetailPresenterModule {

    @Provides
    public final VoucherDetailView provideView(VoucherFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The fragment itself is the view; the assignment compiles because VoucherFragment
        // implements VoucherDetailView.
        VoucherDetailView view = fragment;

        return view;
    }

    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideLifecycle(VoucherFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        return fragment.observeEvents();
    }

    @Module
    public interface VoucherDetailPresenterBindingModule {
        @Binds
        VoucherDetailPresenter bindPresenter(VoucherDetailPresenterImpl presenter);
    }

}
