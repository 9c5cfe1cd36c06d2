/*
 * Pairs a card-action presenter, which receives edit, set-default and remove events, with a
 * lifecycle-aware view exposing one screen for each action.
 */
package com.norrarex.norrarex.ui.cards;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface CardActionContract {

    interface CardActionPresenter extends MvpPresenter<CardActionView> {
        void onEdit();

        void onSetDefault();

        void onRemove();
    }

    interface CardActionView extends Lifecycle {
        void showEdit();

        void showSetDefault();

        void showRemove();
    }
}
