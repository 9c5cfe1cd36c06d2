/*
 * Presenter for the screen contract that only receives and stores a lifecycle stream and a view.
 * Its ScreenPresenter interface declares no methods, so it adds no behavior beyond BasePresenter.
 */
package com.norrarex.norrarex.screen;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.screen.ScreenContract.ScreenView;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenBasePresenter extends BasePresenter implements ScreenContract.ScreenPresenter {

    private final ScreenView view;
    private final Observable<Lifecycle.Event> lifecycle;

    @Inject
    public ScreenBasePresenter(
        Observable<Lifecycle.Event> lifecycle,
        ScreenView view
    ) {
        // Both arguments are null-checked before assignment.
        super();
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.lifecycle = lifecycle;
        this.view = view;

    }
}
