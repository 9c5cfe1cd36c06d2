/*
 * Declares the search screen's view callbacks and the presenter that drives them;
 * SearchPresenterImpl implements the presenter.
 */
package com.norrarex.zendeskportal.search;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.SearchArticle;

public interface SearchContract {

    interface SearchView extends Lifecycle {

        void clearResults();

        void showNoResults(String searchQuery);

        void showResults(List<? extends SearchArticle> results);

        void hideLoading();

        void showError();
    }

    interface SearchPresenter extends MvpPresenter<SearchView> {

        /**
         * Returns the articles cached by the articles presenter, or an empty list when none are
         * stored.
         */
        ArrayList<Article> getSavedArticles();

        void searchArticles(String articleToFind);
    }
}
