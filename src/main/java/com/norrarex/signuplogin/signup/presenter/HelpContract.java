/*
 * Declares the help screen contract: the presenter reacts to help requests and selected options,
 * while the view shows loading, a URL, an error or success.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface HelpContract {

    interface HelpPresenter extends MvpPresenter<HelpView> {
        void onHelpRequested();

        void onOptionSelected(int optionId);
    }

    interface HelpView extends Lifecycle {
        void showLoading();

        void showHelpUrl(String url);

        void showHelpError();

        void showHelpSuccess();
    }
}
