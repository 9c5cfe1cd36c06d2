/*
 * Turns a failed basket request's Throwable into exactly one view call, or none. onError tests the
 * error against a fixed chain of categories, mostly through ErrorUtils. It stops at the first
 * match, so the order of the checks decides which message is shown when an error fits more than
 * one.
 */
package com.norrarex.ordering.basketerror;

import com.norrarex.lib.io.model.yoyo.InvalidBasketItem;
import com.norrarex.lib.io.repository.ErrorUtils;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BasketErrorPresenter extends BasePresenter implements BasketErrorContract.Presenter {
    private final BasketErrorContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;

    public BasketErrorContract.View getView() {
        return view;
    }

    public BasketErrorPresenter(BasketErrorContract.View view, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        if (ErrorUtils.isInvalidBasketError(error)) {
            List<InvalidBasketItem> invalidItems = ErrorUtils.getInvalidBasketItems(error);
            // When ErrorUtils finds no item list, the method returns without any view call. An
            // empty list instead passes an empty string to showInvalidItems.
            if (invalidItems != null) {
                String text = "";
                for (InvalidBasketItem description : invalidItems) {
                    // Each item goes on its own line. Items "A" and "B" give A, a line break, B
                    // and a line break.
                    text = text + description.getDescription() + "\n";
                }
                getView().showInvalidItems(text);
                return;
            }
            return;
        } else if (ErrorUtils.isOutOfStockError(error)) {
            getView().showOutOfStock();
            return;
        } else if (ErrorUtils.isOutletClosedError(error)) {
            getView().showClosed();
            return;
        } else if (ErrorUtils.isTimeoutError(error)) {
            getView().showTimeout();
            return;
        } else if (error instanceof UnknownHostException) {
            getView().showNoConnection();
            return;
        } else if (error.getMessage() != null) {
            getView().showError(error.getMessage());
            return;
        } else {
            return;
        }
    }
}
