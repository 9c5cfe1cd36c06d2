/*
 * Declares the view and presenter pair for a list of help-centre articles: the presenter is asked
 * for one section's articles by id, and the view shows them or an error text.
 */
package com.norrarex.zendeskportal.article;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;

public interface ArticleListContract {

    interface View extends Lifecycle, LoadingView {

        void showArticles(@NotNull ArrayList<Article> articles);

        void showError(@NotNull String msg);

    }

    interface Presenter extends MvpPresenter<ArticleListContract.View> {

        void loadArticles(long sectionId);

    }

}
