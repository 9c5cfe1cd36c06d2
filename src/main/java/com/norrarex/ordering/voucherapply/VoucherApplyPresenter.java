/*
 * Turns a list of voucher orderings into vouchers for display. applyVouchers loads vouchers from
 * VoucherRepository and hands them to onEligibleVouchersLoaded, which shows them. It then reports
 * to CrashReporter when the count that came back differs from the count asked for.
 * filterEligibleVouchers runs synchronously: it keeps the orderings whose id matches a voucher in
 * a limited selection and shows those. The load is passed through safeAsyncIo with the lifecycle
 * observable, and its subscription is added to the disposables from BasePresenter.
 */
package com.norrarex.ordering.voucherapply;

import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.crashreporting.CrashReporter;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherApplyPresenter extends BasePresenter implements VoucherApplyContract.Presenter {

    @NotNull private final VoucherApplyContract.View2 view;
    @NotNull private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    public VoucherApplyContract.View2 getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    private final VoucherRepository voucherCodeInteractor;
    /**
     * Receives a log message and a non-fatal record whenever the loaded voucher count differs from
     * the requested count.
     */
    private final CrashReporter crashlyticsService;

    public VoucherApplyPresenter(@NotNull VoucherApplyContract.View2 view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull VoucherRepository voucherCodeInteractor, @NotNull CrashReporter crashlyticsServiceInterface) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(voucherCodeInteractor, "voucherCodeInteractor");
        Intrinsics.checkParameterIsNotNull(crashlyticsServiceInterface, "crashlyticsServiceInterface");
        this.view = view;
        this.lifecycle = lifecycle;
        this.voucherCodeInteractor = voucherCodeInteractor;
        this.crashlyticsService = crashlyticsServiceInterface;
    }

    /**
     * Both callbacks end in onEligibleVouchersLoaded with the original ordering list, so the count
     * check always compares against what was requested.
     */
    @Override
    public void applyVouchers(@NotNull final ArrayList<VoucherOrdering> orderingVoucherListToApply) {

        Intrinsics.checkParameterIsNotNull(orderingVoucherListToApply, "orderingVoucherListToApply");

        // Load errors are handled as an empty result, so on failure the view still gets a call
        // and the shortfall is reported.
        Disposable vouchers = ObservableExtensionsKt.safeAsyncIo(this.voucherCodeInteractor.getOrderedVouchers(orderingVoucherListToApply), this.getLifecycle()).subscribe(new Consumer<List<Voucher>>() {
            @Override
            public void accept(List<Voucher> t) {
                this.onEligibleVouchers(t);
            }

            public final void onEligibleVouchers(List<Voucher> eligibleCachedVoucherList) {
                onEligibleVouchersLoaded(eligibleCachedVoucherList, orderingVoucherListToApply);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                onEligibleVouchersLoaded(new ArrayList<Voucher>(), orderingVoucherListToApply);
            }
        });
        // Keeps the subscription in the BasePresenter disposables, so it can be disposed along
        // with the presenter's other subscriptions.
        getDisposables().add(vouchers);
    }

    /**
     * The orderings keep their order, and each one is tested against every voucher, so the cost
     * grows with the product of the two list sizes. Example: orderings with ids 3, null and 5
     * against vouchers 5 and 7 leave only the ordering with id 5. An ordering id that appears
     * twice would be shown twice.
     */
    @Override
    public void filterEligibleVouchers(@NotNull ArrayList<Voucher> limitedSelectionVouchers, @NotNull ArrayList<VoucherOrdering> orderingVoucherListToApply) {
        Intrinsics.checkParameterIsNotNull(limitedSelectionVouchers, "limitedSelectionVouchers");
        Intrinsics.checkParameterIsNotNull(orderingVoucherListToApply, "orderingVoucherListToApply");

        // Keep only the orderings that match one of the limited selection vouchers by id
        ArrayList<VoucherOrdering> vouchersToShow = new ArrayList<>();
        for (VoucherOrdering voucherOrdering : orderingVoucherListToApply) {
            boolean found = false;
            for (Voucher voucher : limitedSelectionVouchers) {
                // The id is checked for null before unboxing, so a null id counts as no match
                // instead of throwing.
                Integer orderingId = voucherOrdering.getId();
                if (orderingId != null && voucher.getId() == orderingId.intValue()) {
                    found = true;
                    break;
                }
            }
            if (found) {
                vouchersToShow.add(voucherOrdering);
            }
        }
        // The view is called even when nothing matched, receiving an empty list.
        this.getView().showOrderingVouchers(vouchersToShow);
    }

    /**
     * Shows the vouchers first and then checks the count, so the reporting step never holds back
     * the display.
     */
    private void onEligibleVouchersLoaded(List<Voucher> eligibleVouchers, ArrayList<VoucherOrdering> orderingVouchers) {
        this.getView().showEligibleVouchers(eligibleVouchers);
        this.reportMissingVouchers(eligibleVouchers, orderingVouchers);
    }

    /**
     * Only the counts are compared: 2 vouchers loaded for 3 orderings is reported, 3 for 3 is not.
     * A failed load passes an empty list, so a failure on a non-empty request is always reported,
     * while an empty request that also returns nothing is not.
     */
    private void reportMissingVouchers(List<Voucher> eligibleVouchers, ArrayList<VoucherOrdering> orderingVouchers) {
        if (eligibleVouchers.size() != orderingVouchers.size()) {
            // The same text goes to the crash reporter twice, as a logged message and as a
            // non-fatal record, and also to the Android debug log.
            this.crashlyticsService.logMessage("Apply Vouchers. Eligible Vouchers Not Found In Cache");
            this.crashlyticsService.recordNonFatal("Apply Vouchers. Eligible Vouchers Not Found In Cache");
            Log.d("Apply Vouchers", "Eligible Vouchers Not Found In Cache");
        }
    }
}
