/*
 * Defines the view callbacks and presenter commands for the help-centre articles screen.
 * ArticlesPresenterImpl brackets each load with these view calls, for example showLoading and
 * hideLoading around the category load.
 */
package com.norrarex.zendeskportal.articles;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;

public interface ArticlesContract {

    /**
     * Popular articles have their own loading and error calls, separate from the category ones, so
     * the two loads report independently.
     */
    interface ArticlesView extends Lifecycle {

        void showLoading();

        void showArticles(ArrayList<Article> articlesList);

        void showCategories(List<Category> list);

        void hideLoading();

        void showPopularLoading();

        void hidePopularLoading();

        void showCategoriesError();

        void showPopularError();

        void showUpdatePrompt();

        void hideUpdatePrompt();
    }

    /**
     * Each command reports only through the view, never by a return value.
     */
    interface ArticlesPresenter extends MvpPresenter<ArticlesView> {

        void loadCategories();

        void loadPopularArticles();

        void checkForUpdates();

        void refreshZendeskData();
    }
}
