/*
 * Holds the landing view and the lifecycle stream passed to its constructor and adds no behaviour
 * beyond what BasePresenter provides.
 */
package com.norrarex.signuplogin.landing;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class LandingPresenterImpl extends BasePresenter implements LandingContract.LandingPresenter {
    private final LandingContract.LandingView view;
    private final Observable<Lifecycle.Event> lifecycle;

    /**
     * Built by the injector, which must be able to supply both a LandingView and the lifecycle
     * Observable.
     */
    @Inject
    public LandingPresenterImpl(LandingContract.LandingView view, Observable<Lifecycle.Event> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }
}
