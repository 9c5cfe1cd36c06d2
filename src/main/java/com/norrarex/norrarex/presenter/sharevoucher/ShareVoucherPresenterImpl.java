/*
 * Presents a voucher or purchase in a modal and decides how a selected voucher is offered. With
 * the experiment active the voucher is shown directly. Otherwise its barcode is fetched from the
 * voucher repository through safeAsyncIo with the lifecycle and delivered on the Android main
 * thread. One of three view actions is then chosen from the voucher's redemption limits and a
 * stored preference flag.
 */
package com.norrarex.norrarex.presenter.sharevoucher;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.ui.activities.ModalContracts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ShareVoucherPresenterImpl extends BasePresenter implements ModalContracts.ModalPresenter {
    private final ModalContracts.ModalView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final KeyValueStore preferenceService;
    private final VoucherRepository shareVoucherInteractor;
    private final ExperimentService experimentService;

    @Inject
    public ShareVoucherPresenterImpl(ModalContracts.ModalView view,
                                     Observable<Lifecycle.Event> lifecycle,
                                     KeyValueStore preferenceService,
                                     VoucherRepository shareVoucherInteractor,
                                     ExperimentService experimentService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.preferenceService = preferenceService;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.experimentService = experimentService;
    }

    public ModalContracts.ModalView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void loadVoucher(@NotNull Voucher voucher) {
        // Passed straight to the view without fetching anything.
        getView().redeemVoucher(voucher);
    }

    @Override
    public void loadPurchase(@NotNull InAppPurchase inAppPurchase) {
        getView().showPurchase(inAppPurchase);
    }

    @Override
    public void selectVoucher(@NotNull Voucher voucher) {
        if (experimentService.isExperimentActive()) {
            getView().showVoucher(voucher);
        } else {
            // Results are observed on the main thread before any view call, and the subscription
            // is added to the presenter's disposables.
            Disposable disposable = ObservableExtensionsKt.safeAsyncIo(shareVoucherInteractor.getVoucherBarcode(voucher.getId()), getLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> showShareOptions(voucher, it), this::handleError);
            getDisposables().add(disposable);
        }
    }

    private void showShareOptions(Voucher voucher, @NotNull String it) {
        // Redeem is offered only for a limited voucher with more than one use left and a maximum
        // above one. Example: limit on, 1 left and a maximum of 5 fails the test and falls
        // through; a voucher with no limit always falls through.
        if (voucher.getHasRedemptionLimit() && (voucher.getRedemptionsLeft() > 1 && voucher.getMaxRedemptions() > 1)) {
            getView().onVoucherRedeem(voucher, it);
        } else {
            // When the "yoyo_share_voucher_click" flag reads false the share option is shown; when
            // true, the view redeems with the code directly.
            if (!preferenceService.getBoolean("yoyo_share_voucher_click")) {
                getView().onVoucherShare(voucher, it);
            } else {
                getView().redeemVoucherWithCode(voucher, it);
            }
        }
    }

    /**
     * Barcode lookup failures from selectVoucher arrive here and are passed on to
     * handleShareError.
     */
    private void handleError(@NotNull Throwable it) {
        handleShareError(it);
    }

    private void handleShareError(Throwable error) {
    }

    @Override
    public void runOnView(@NotNull Function1<? super RetailerScreenListener, Unit> analyticsEvent) {
    }
}
