/*
 * Drives the confirmation screen by having start call each show method of the view once.
 */
package com.norrarex.ordering.confirm;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPresenter extends BasePresenter implements ConfirmContract.Presenter {
    private final ConfirmContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;

    public ConfirmContract.View getView() {
        return view;
    }

    @Inject
    public ConfirmPresenter(ConfirmContract.View view, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void start() {
        // All five view calls run in this fixed order on every start, with no condition on any
        // state, showError included.
        getView().showCollectionDetails();
        getView().showOrderConfirmed();
        getView().showOrderReady();
        getView().showError();
        getView().showNotes();
    }
}
