/*
 * Gates a voucher prompt's submit action on the typed code. Each edit is checked on its own, and
 * the view is told to enable or disable submit. No code is stored, so the latest call alone
 * decides the state.
 */
package com.norrarex.ordering.voucherprompt;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoucherPromptPresenter extends BasePresenter implements VoucherPromptContract.Presenter {

    @NotNull private final VoucherPromptContract.View2 view;
    @NotNull private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    public VoucherPromptContract.View2 getView() {
        return this.view;
    }

    public VoucherPromptPresenter(@NotNull VoucherPromptContract.View2 view, @NotNull Observable<Lifecycle.Event> lifecycle) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onVoucherCodeChanged(@Nullable String code) {
        // A null code disables submit without reaching StringsKt.isBlank; any other code enables submit only if
        // StringsKt.isBlank returns false.
        if (code == null || StringsKt.isBlank(code)) {
            // For example, a code of two spaces disables submit, while A1 enables it. The view is
            // told on every edit, even when the state does not change.
            this.getView().disableSubmit();
        } else {
            this.getView().enableSubmit();
        }
    }
}
