/*
 * Pairs the screen's View and Presenter roles. The View offers hide and show pairs for logo,
 * title, description and link button, plus skip-button binding; the Presenter adds a single start
 * call on top of MvpPresenter.
 */
package com.norrarex.norrarex.partnerLink.ui;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PartnerLinkContract {

    interface View extends Lifecycle {
        void hideLogo();

        void showLogo(String logoUrl);

        void hideTitle();

        void showTitle(String title);

        void hideDescription();

        void showDescription(String description);

        void showButtonLabel(String label);

        void hideButton();

        void openUrlOnClick(String url);

        void hideSkipButton();

        void bindSkipButton();
    }

    interface Presenter extends MvpPresenter<View> {
        void start();
    }
}
