/*
 * Presents help options. Option 0 shows loading and, when the experiment service allows it,
 * refreshes the support setup and fetches a support address that the view receives as its help
 * URL. Option 1 shows the help error directly. The fetch runs through safeAsyncIo with the screen
 * lifecycle, and its subscription joins the presenter's disposables.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.signuplogin.signup.presenter.HelpContract.HelpPresenter;
import com.norrarex.signuplogin.signup.presenter.HelpContract.HelpView;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class ZendeskHelpPresenter extends BasePresenter implements HelpPresenter {

    private final HelpView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ExperimentService experimentService;
    /**
     * Refreshed before each fetch, then asked for the support email.
     */
    private final SupportService zendeskService;

    @Inject
    public ZendeskHelpPresenter(HelpView view, Observable<Lifecycle.Event> lifecycle, ExperimentService experimentService, SupportService zendeskService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.experimentService = experimentService;
        this.zendeskService = zendeskService;
    }

    public HelpView getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onOptionSelected(int optionId) {
        // Example: 0 shows loading and then starts the fetch, 1 shows the error without any
        // request, and values such as 2 or -1 do nothing.
        switch (optionId) {
            case 0:
                getView().showLoading();
                loadZendeskUrl();
                break;
            case 1:
                getView().showHelpError();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHelpRequested() {
        // Success is shown directly; no request is made.
        getView().showHelpSuccess();
    }

    private void loadZendeskUrl() {
        // With the experiment check off, no fetch runs and the view gets no call after
        // showLoading.
        if (experimentService.isZendeskEnabled()) {
            // The setup is refreshed before the email request is built, each time option 0 is
            // chosen.
            initZendesk();
            Disposable disposable =
                    ObservableExtensionsKt.safeAsyncIo(zendeskService.getSupportEmail(), getLifecycle())
                            .subscribe(
                                    new Consumer() {
                                        @Override
                                        public void accept(Object o) {
                                            onUrlLoaded((String) o);
                                        }

                                        public final void onUrlLoaded(String it) {
                                            HelpView helpView = getView();
                                            // The support email string is passed to showHelpUrl
                                            // unchanged.
                                            helpView.showHelpUrl(it);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable t) {
                                            // Any fetch failure shows the same help error that
                                            // option 1 shows.
                                            getView().showHelpError();
                                        }
                                    });

            getDisposables().add(disposable);
        }
    }

    // Errors are ignored.
    static final class IgnoreErrorConsumer implements Consumer {
        public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

        @Override
        public void accept(Object o) {
            // Casts to Throwable, so any other argument throws ClassCastException instead of being
            // dropped.
            accept((Throwable) o);
        }

        /**
         * An error passed here is dropped, with no message shown.
         */
        public final void accept(Throwable it) {
        }
    }

    private void initZendesk() {
        zendeskService.refreshSupportSetup();
    }
}
