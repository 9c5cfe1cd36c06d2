/*
 * Built by the injector with a view and a lifecycle stream; each handler calls exactly one view
 * method: edit opens set-default, set-default opens remove, and remove opens edit. No
 * subscriptions are made here, so dispose has nothing to release.
 */
package com.norrarex.norrarex.ui.cards;

import com.norrarex.norrarex.ui.cards.CardActionContract.CardActionPresenter;
import com.norrarex.norrarex.ui.cards.CardActionContract.CardActionView;
import com.norrarex.norrarex.mvp.Lifecycle.Event;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class CardActionPresenterImpl implements CardActionPresenter {
    private final CardActionView view;
    private final Observable<Event> lifecycle;

    public CardActionView getView() {
        return this.view;
    }

    @Override
    public void dispose() {
    }

    @Inject
    public CardActionPresenterImpl(CardActionView view, Observable<Event> lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onEdit() {
        this.getView().showSetDefault();
    }

    @Override
    public void onSetDefault() {
        this.getView().showRemove();
    }

    @Override
    public void onRemove() {
        this.getView().showEdit();
    }
}
