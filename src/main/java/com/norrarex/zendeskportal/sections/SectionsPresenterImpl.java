/*
 * Fetches sections for one id from helpCentreService and hands them to the sections view.
 * loadSections runs the fetch through safeAsyncIoLoading with the screen's lifecycle and view and
 * drops empty lists. It shows each remaining list as received and reports failures as a message
 * string. The subscription joins the inherited disposables list.
 */
package com.norrarex.zendeskportal.sections;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Section;

public final class SectionsPresenterImpl extends BasePresenter implements SectionsContract.SectionsPresenter {
    private final SectionsContract.SectionsView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final HelpCentreApi helpCentreService;

    public SectionsPresenterImpl(SectionsContract.SectionsView view, Observable<Lifecycle.Event> lifecycle, HelpCentreApi helpCentreService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(helpCentreService, "helpCentreService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }

    public SectionsContract.SectionsView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void loadSections(long articleId){
        // There is no connectivity check and no take(1) here, so every non-empty list the stream
        // emits is shown.
        Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(helpCentreService.getSections(articleId), getLifecycle(), (LoadingView) getView())
                .filter(SectionsNonEmptyFilter.INSTANCE)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onSections((List) o);
                    }

                    public final void onSections(List<? extends Section> list) {
                        SectionsContract.SectionsView view = getView();
                        // An empty list never gets here because the filter above drops it.
                        Intrinsics.checkExpressionValueIsNotNull(list, "it");
                        view.showSections(list);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable it) {
                        // String.valueOf turns a null message into the text "null", so showError
                        // always receives a non-null string.
                        getView().showError(String.valueOf(it.getMessage()));
                    }
                });

        List<Disposable> disposables = getDisposables();
        // Throws if subscribe returned null, before the subscription is added.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "it");
        disposables.add(subscription);

    }
}
