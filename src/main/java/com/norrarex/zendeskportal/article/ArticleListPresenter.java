/*
 * Fetches the articles of one help-centre section and hands them to the view. loadArticles wraps
 * the service call with the lifecycle stream and the view as loading view. It drops empty results
 * through ArticleListNotEmpty, then routes each list to showArticles and each failure to
 * showError. The resulting subscription is added to the base presenter's disposables list.
 */
package com.norrarex.zendeskportal.article;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArticleListPresenter extends BasePresenter implements ArticleListContract.Presenter {

    @NotNull
    private final ArticleListContract.View view;
    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;
    @NotNull
    private final HelpCentreApi helpCentreService;


    @NotNull
    public ArticleListContract.View getView() {
        return view;
    }


    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }


    public ArticleListPresenter(@NotNull ArticleListContract.View view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull HelpCentreApi helpCentreService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(helpCentreService, "helpCentreService");

        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }


    /**
     * Each call opens a new subscription, so calling it twice for the same id starts two streams
     * that each deliver to the view.
     */
    @Override
    public void loadArticles(final long id) {
        // Empty article lists are skipped rather than shown
        Disposable disposable = ObservableExtensionsKt.safeAsyncIoLoading(helpCentreService.getSectionArticles(id), getLifecycle(), (LoadingView) getView())
                .filter(ArticleListNotEmpty.INSTANCE)
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onArticles((List) o);
                    }

                    public final void onArticles(@NotNull List it) {
                        // The list is copied into a new ArrayList because the view contract takes
                        // ArrayList, while the stream emits a plain List.
                        ArticleListPresenter.this.getView().showArticles(new ArrayList(it));
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        // String.valueOf turns a null message into the text "null", so showError
                        // always gets a non-null string as its contract requires.
                        ArticleListPresenter.this.getView().showError(String.valueOf(throwable.getMessage()));
                    }
                }));
        // Keeps the subscription in the base class's list alongside the presenter's other
        // subscriptions.
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        disposables.add(disposable);
    }

}
