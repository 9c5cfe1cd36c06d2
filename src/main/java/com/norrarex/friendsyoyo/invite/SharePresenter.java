/*
 * Shares a voucher only while LocationStatus reports a connection. In that case it fetches the
 * voucher code through VoucherRepository and gives ShareView the voucher's name, its retailer name
 * and the code as the link. The request goes through safeAsyncIoLoading with the lifecycle stream
 * and the view, and its subscription is stored in the presenter's disposables list.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class SharePresenter extends BasePresenter implements ShareContract.SharePresenterContract {
    private final LocationStatus connectivityService;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ShareContract.ShareView view;
    private final VoucherRepository voucherInteractor;

    @Inject
    public SharePresenter(ShareContract.ShareView shareView, Observable<Lifecycle.Event> lifecycle, LocationStatus locationStatus, VoucherRepository voucherRepository) {
        this.view = shareView;
        this.lifecycle = lifecycle;
        this.connectivityService = locationStatus;
        this.voucherInteractor = voucherRepository;
    }

    public ShareContract.ShareView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void shareVoucher(Voucher voucher) {
        // When offline, this shows showConnectivityError and returns without starting any request.
        if (this.connectivityService.isConnected()) {
            List<Disposable> disposables = getDisposables();
            // The success lambda captures the voucher argument, so name and retailer name are read
            // when the link arrives, not when the request starts.
            Disposable subscribe = ObservableExtensionsKt.safeAsyncIoLoading(this.voucherInteractor.getVoucherCode(voucher.getId()), getLifecycle(), getView())
                    .subscribe((String link) -> getView().showShare(voucher.getName(), voucher.getRetailerName(), link),
                            (Throwable error) -> getView().showError(error));
            disposables.add(subscribe);
            // Returning here keeps a connected call from also reaching showConnectivityError
            // below.
            return;
        }
        getView().showConnectivityError();
    }
}
