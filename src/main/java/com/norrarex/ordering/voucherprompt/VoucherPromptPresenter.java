package com.norrarex.ordering.voucherprompt;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.l;

import kotlin.e.b.k;
import kotlin.j.g;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless: each code change decides the submit state afresh, so nothing from an earlier entry
 * carries over.
 */
public final class VoucherPromptPresenter extends BasePresenter implements VoucherPromptContract.Presenter {

    @NotNull private final VoucherPromptContract.View2 view;
    @NotNull private final l<Lifecycle.Event> lifecycle;

    @NotNull
    public VoucherPromptContract.View2 getView() {
        return this.view;
    }

    public VoucherPromptPresenter(@NotNull VoucherPromptContract.View2 view, @NotNull l<Lifecycle.Event> lifecycle) {
        super();
        k.b(view, "view");
        k.b(lifecycle, "lifecycle");
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onVoucherCodeChanged(@Nullable String code) {
        // A null code disables submit without reaching g.a; any other code enables submit only if
        // g.a returns false.
        if (code == null || g.a((CharSequence) code)) {
            this.getView().disableSubmit();
        } else {
            this.getView().enableSubmit();
        }
    }
}
