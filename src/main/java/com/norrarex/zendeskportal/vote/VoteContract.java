/*
 * Declares the vote view and presenter: the presenter marks an article helpful or unhelpful by id,
 * and the view shows a matching thanks or an error message.
 */
package com.norrarex.zendeskportal.vote;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface VoteContract {

    interface View extends Lifecycle {

        void showHelpfulThanks();

        void showUnhelpfulThanks();

        void showError(@NotNull String msg);

    }

    interface Presenter extends MvpPresenter<VoteContract.View> {

        void markArticleHelpful(long id);

        void markArticleUnhelpful(long id);

    }

}
