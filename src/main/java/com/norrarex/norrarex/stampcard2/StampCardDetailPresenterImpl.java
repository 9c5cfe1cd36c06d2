/*
 * Detail screen presenter. Dagger builds it with the fragment as its view, the fragment's
 * lifecycle event stream and the stamp card service.
 */
package com.norrarex.norrarex.stampcard2;

import javax.inject.Inject;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

public final class StampCardDetailPresenterImpl extends BasePresenter implements StampCardDetailPresenter {
    private final StampCardDetailView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final StampCardService service;

    /**
     * All three arguments come from the fragment subcomponent, so each fragment instance gets its
     * own presenter.
     */
    @Inject
    public StampCardDetailPresenterImpl(StampCardDetailView view, Observable<Lifecycle.Event> lifecycle, StampCardService service) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.service = service;
    }
}
