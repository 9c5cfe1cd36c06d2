/*
 * Runs help-centre article searches for the search view and reads back the popular articles that
 * ArticlesPresenterImpl stores as JSON under "ARTICLES_ZENDESK". getSavedArticles is synchronous
 * and needs no earlier call. searchArticles subscribes asynchronously, adds the subscription to
 * the base presenter's disposables, and reports no results, results or an error to the view.
 */
package com.norrarex.zendeskportal.search;

import com.google.gson.Gson;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import zendesk.support.Article;

public final class SearchPresenterImpl extends BasePresenter implements SearchContract.SearchPresenter {

    private final SearchContract.SearchView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final HelpCentreApi helpCentreService;
    private final KeyValueStore sharedPreferenceService;

    public SearchPresenterImpl(final SearchContract.SearchView view,
                               final Observable<Lifecycle.Event> lifecycle,
                               final HelpCentreApi helpCentreService,
                               final KeyValueStore sharedPreferenceService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    public SearchContract.SearchView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public ArrayList<Article> getSavedArticles() {
        String savedArticles = sharedPreferenceService.getString("ARTICLES_ZENDESK");
        // A missing or empty stored value yields a new empty list and skips parsing.
        if (savedArticles != null && savedArticles.length() != 0) {
            Gson gson = new Gson();
            Article[] articlesItems = gson.fromJson(sharedPreferenceService.getString("ARTICLES_ZENDESK"), Article[].class);
            return new ArrayList<>(ArraysKt.asList(articlesItems));
        }
        return new ArrayList<>();
    }

    @Override
    public void searchArticles(String articleToFind) {
        // An empty query returns at once, with no service call and no view call.
        if (!articleToFind.isEmpty()) {
            this.getDisposables().add(ObservableExtensionsKt.safeAsyncIo(this.helpCentreService.searchArticles(articleToFind), this.getLifecycle())
                    .subscribe(it -> {
                        // Null or empty results go to showNoResults with the query text; this
                        // branch calls neither clearResults nor hideLoading.
                        if (it == null || it.isEmpty()) {
                            getView().showNoResults(articleToFind);
                        } else {
                            // Old results are cleared and loading hidden before the new list is
                            // shown.
                            getView().clearResults();
                            getView().hideLoading();
                            getView().showResults(it);
                        }
                    }, it -> getView().showError()));
        }
    }

}
