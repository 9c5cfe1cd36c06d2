package com.norrarex.norrarex.places.state;

import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.places.SpacesCallback;

import io.reactivex.l;
import io.reactivex.s;

/**
 * Injected into PlacesFragment as its presenter; it also takes SpacesCallback calls.
 */
public interface PlacesView extends SpacesCallback, MvpPresenter<PlacesViewCallbacks> {

    void showLoading();

    void showError();

    void showEmpty();

    s<PlacesIntent> intents();

    l<PlacesViewState> viewState();
}
