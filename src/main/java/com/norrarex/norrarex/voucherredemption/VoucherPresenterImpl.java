/*
 * Loads one voucher for the redemption view and shows either the voucher or the error. loadVoucher
 * asks the repository for the voucher and wraps the request with the lifecycle stream and the
 * view, which also acts as the loading view. It then subscribes with success and error handlers
 * and keeps the subscription in the disposables inherited from BasePresenter.
 */
package com.norrarex.norrarex.voucherredemption;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.SingleExtensionsKt;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherPresenterImpl extends BasePresenter implements VoucherContract.Presenter {

    private final VoucherContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final VoucherRepository voucherInteractor;

    public VoucherContract.View getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    @Inject
    public VoucherPresenterImpl(VoucherContract.View view, Observable<Lifecycle.Event> lifecycle, VoucherRepository voucherInteractor) {
        // Each argument is checked for null with Kotlin's Intrinsics, which throws at construction
        // rather than later during loading.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(voucherInteractor, "voucherInteractor");
        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherInteractor;
    }


    @Override
    public void loadVoucher(long voucherId) {
        // The view is cast to LoadingView so the wrapper can drive the loading state around the
        // request; the contract's View extends LoadingView, so any View passes the cast.
        Disposable disposable = SingleExtensionsKt.safeAsyncIoLoading(this.voucherInteractor.fetchVoucher(voucherId), this.getLifecycle(), (LoadingView) this.getView()).subscribe((Consumer) (new Consumer() {
            @Override
            public void accept(Object o) {
                Voucher it = (Voucher) o;
                VoucherContract.View currentView = VoucherPresenterImpl.this.getView();
                // Checks that the emitted voucher is not null before it reaches showVoucher.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                currentView.showVoucher(it);
            }
        }), (Consumer) (new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable it = (Throwable) o;
                VoucherContract.View currentView = VoucherPresenterImpl.this.getView();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // A failed fetch goes to the view's error display instead of being thrown from the
                // subscription.
                currentView.showError(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        // Each call adds its own subscription, so calling loadVoucher twice keeps two
        // subscriptions in the set until the base class disposes them.
        this.getDisposables().add(disposable);
    }
}
