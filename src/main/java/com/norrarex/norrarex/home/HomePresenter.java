/*
 * Presenter contract for the home screen, tied to a HomeView, with separate loads for general
 * content and for stamp cards.
 */
package com.norrarex.norrarex.home;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface HomePresenter extends MvpPresenter<HomeView> {
    void loadContent();

    void loadStampCards();
}
