/*
 * Places screen view contract: loading, error and empty displays, an Observer that takes
 * PlacesIntent input, and an Observable of PlacesViewState.
 */
package com.norrarex.norrarex.places.state;

import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.places.SpacesCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
public interface PlacesView extends SpacesCallback, MvpPresenter<PlacesViewCallbacks> {

    void showLoading();

    void showError();

    void showEmpty();

    Observer<PlacesIntent> intents();

    Observable<PlacesViewState> viewState();
}
