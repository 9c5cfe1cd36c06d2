/*
 * Sends a helpful or unhelpful vote for an article and reports the outcome to the view. Both vote
 * methods follow the same path: the service call is wrapped with the lifecycle stream through
 * safeAsyncIo, which, unlike in the other presenters here, is given no loading view. The success
 * callback then shows the matching thanks, and the error callback shows the failure message. Each
 * subscription is added to the base presenter's disposables list.
 */
package com.norrarex.zendeskportal.vote;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import zendesk.support.ArticleVote;

public final class VotePresenter extends BasePresenter implements VoteContract.Presenter {

    @NotNull
    private final VoteContract.View view;
    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;
    @NotNull
    private final HelpCentreApi helpCentreService;


    @NotNull
    public VoteContract.View getView() {
        return view;
    }


    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }

    public VotePresenter(@NotNull VoteContract.View view, @NotNull Observable<Lifecycle.Event> lifecycle, @NotNull HelpCentreApi helpCentreService) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(helpCentreService, "helpCentreService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
    }


    @Override
    public void markArticleHelpful(long id) {
        // The returned ArticleVote is not read; only its arrival selects showHelpfulThanks.
        // Repeated calls each open their own subscription.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(helpCentreService.upvoteArticle(id), getLifecycle())
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onVote((ArticleVote) o);
                    }

                    public final void onVote(ArticleVote articleVote) {
                        VotePresenter.this.getView().showHelpfulThanks();
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        // String.valueOf maps a null message to the text "null", meeting the
                        // non-null parameter of showError.
                        VotePresenter.this.getView().showError(String.valueOf(throwable.getMessage()));
                    }
                }));
        // Tracked like every other subscription in this presenter.
        List<Disposable> temp = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        temp.add(disposable);

    }

    @Override
    public void markArticleUnhelpful(long id) {
        // Mirrors markArticleHelpful with downvoteArticle and showUnhelpfulThanks; the two methods
        // share no helper, so their error handling must be kept in step by hand.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(helpCentreService.downvoteArticle(id), getLifecycle())
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onVote((ArticleVote) o);
                    }

                    public final void onVote(ArticleVote articleVote) {
                        // The vote result is ignored here as well.
                        VotePresenter.this.getView().showUnhelpfulThanks();
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(@NotNull Throwable throwable) {
                        VotePresenter.this.getView().showError(String.valueOf(throwable.getMessage()));
                    }
                }));
        List<Disposable> temp = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        temp.add(disposable);
    }

}
