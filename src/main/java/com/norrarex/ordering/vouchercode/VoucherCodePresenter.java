/*
 * Holds the latest voucher code typed. On submit, it either shows an empty-code error, or clears
 * the error and shows the code as submitted. Edits only update the stored value; every view call
 * happens in onSubmit.
 */
package com.norrarex.ordering.vouchercode;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoucherCodePresenter extends BasePresenter implements VoucherCodeContract.Presenter {

    @NotNull private final VoucherCodeContract.View2 view;
    @NotNull private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    public VoucherCodeContract.View2 getView() {
        return this.view;
    }
    /**
     * Stays null until the first onVoucherCodeChanged call, so a submit before any edit shows the
     * empty error.
     */
    private String voucherCode;

    public VoucherCodePresenter(@NotNull VoucherCodeContract.View2 view, @NotNull Observable<Lifecycle.Event> lifecycle) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onVoucherCodeChanged(@Nullable String code) {
        voucherCode = code;
    }

    @Override
    public void onSubmit() {
        // Blank includes whitespace only, so a code of three spaces also gets showEmptyError.
        if (voucherCode == null || StringsKt.isBlank(voucherCode)) {
            getView().showEmptyError();
        } else {
            // The error is cleared first so an earlier empty error does not stay beside the shown
            // code.
            getView().clearError();
            getView().showVoucherCode(voucherCode);
            getView().showSubmitted();
        }
    }
}
