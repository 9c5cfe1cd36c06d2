/*
 * Loads help-centre categories and popular articles for the articles view, and decides from two
 * stored timestamps whether to show the ticket-list update prompt. Popular articles arrive as a
 * list and are fetched one by one into articles. They are then written as JSON to the key-value
 * store and read back to feed the view. pendingCount and articlesPendingSave link the per-article
 * handler to the completion handler, so the save-and-show step runs once per load. Each
 * subscription is added to the base presenter's disposables.
 */
package com.norrarex.zendeskportal.articles;

import com.google.gson.Gson;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.ArraysKt;

import zendesk.support.Article;

public final class ArticlesPresenterImpl extends BasePresenter implements ArticlesContract.ArticlesPresenter {

    /**
     * Number of articles expected in the current load: set from the list size and lowered by one
     * for each failed fetch.
     */
    private int pendingCount;
    /**
     * True from the arrival of a list until the articles are saved, so the completion handler
     * saves only if the count never matched.
     */
    private boolean articlesPendingSave;
    private final ArticlesContract.ArticlesView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final HelpCentreApi helpCentreService;
    private final KeyValueStore sharedPreferenceService;
    private final SupportService zendeskService;
    /**
     * Articles fetched in the current load, in arrival order; saveArticles serializes this list.
     */
    private final ArrayList<Article> articles;

    public ArticlesPresenterImpl(final ArticlesContract.ArticlesView view,
                                 final Observable<Lifecycle.Event> lifecycle,
                                 final HelpCentreApi helpCentreService,
                                 final KeyValueStore sharedPreferenceService,
                                 final SupportService zendeskService) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
        this.sharedPreferenceService = sharedPreferenceService;
        this.zendeskService = zendeskService;
        this.articles = new ArrayList<>();
    }

    public ArticlesContract.ArticlesView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void refreshZendeskData() {
        this.zendeskService.refreshSupportSetup();
    }

    @Override
    public void checkForUpdates() {
        final long ticketListLastUpdated = sharedPreferenceService.getLong("LAST_UPDATED_TICKET_LIST", 0);
        final long ticketListLastSeen = sharedPreferenceService.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0);

        // The prompt shows only when the list changed after it was last seen. Equal timestamps,
        // or either one unset, hide it.
        if (ticketListLastUpdated != 0 && ticketListLastSeen != 0
                && new Date(ticketListLastUpdated).after(new Date(ticketListLastSeen))) {
            // Example: updated 5000 and seen 3000 shows the prompt, while updated 3000 and seen
            // 5000 hides it.
            getView().showUpdatePrompt();
        } else {
            getView().hideUpdatePrompt();
        }
    }

    @Override
    public void loadCategories() {
        // An empty category list is filtered out, so the view gets no list call for it. Loading
        // is shown on subscribe and hidden on completion.
        this.getDisposables().add(ObservableExtensionsKt.safeAsyncIo(this.helpCentreService.getCategories().filter(NonEmptyCategoriesFilter.INSTANCE), this.getLifecycle())
                .doOnSubscribe(it -> {
                    getView().showLoading();
                })
                .subscribe(it -> {
                    getView().showCategories(it);
                    getView().hideLoading();
                }, it -> {
                    getView().showCategoriesError();
                    getView().hideLoading();
                }, () -> getView().hideLoading()));
    }

    @Override
    public void loadPopularArticles() {
        this.articles.clear();
        this.articlesPendingSave = false;
        this.getDisposables().add(ObservableExtensionsKt.safeAsyncIo(this.helpCentreService.getArticles()
                .filter(NonEmptyArticlesFilter.INSTANCE)
                .doOnNext(it -> {
                    // Runs once per non-empty list, before any single-article fetch starts.
                    getView().showPopularLoading();
                    this.pendingCount = it.size();
                    this.articlesPendingSave = true;
                })
                .flatMapIterable(ArticlesIdentityMapper.INSTANCE)
                // getArticle emits once and never completes: take(1) ends each fetch so the
                // completion handler below runs once every fetch is done.
                .flatMap(it -> this.helpCentreService.getArticle(it.getSourceId()).take(1)
                        .onErrorResumeNext(it1 -> {
                            // a failed article no longer counts towards the expected total
                            pendingCount -= 1;
                            // Returning empty drops the failure, so the other fetches and the
                            // outer stream carry on.
                            return Observable.empty();
                        }))
                .filter(NonNullArticleFilter.INSTANCE), this.getLifecycle())
                .subscribe(it -> {
                    this.articles.add(it);
                    // Save and reload run when the count matches exactly, or on completion when
                    // the last fetch failed. The list is cleared at the start of each load.
                    if (this.articles.size() == this.pendingCount) {
                        // Example: three articles and one fetch fails first, so pendingCount
                        // becomes 2; the second stored article triggers the save here, and
                        // clearing the flag stops the completion handler from saving again.
                        this.articlesPendingSave = false;
                        saveArticles();
                        loadSavedArticles();
                    }
                }, it -> {
                    // An outer-stream error ends the load with nothing saved.
                    getView().showPopularError();
                    getView().hidePopularLoading();
                }, () -> {
                    // Example: three articles, two stored, then the third fails; pendingCount
                    // drops to 2 with no further item, so the save happens here.
                    if (this.articlesPendingSave) {
                        this.articlesPendingSave = false;
                        saveArticles();
                        loadSavedArticles();
                    }
                }));
    }

    private void saveArticles() {
        Gson gson = new Gson();
        // Overwrites the whole stored value; SearchPresenterImpl reads the same key back in
        // getSavedArticles.
        String jsonArticles = gson.toJson(articles);
        sharedPreferenceService.putString("ARTICLES_ZENDESK", jsonArticles);
    }

    private void loadSavedArticles() {
        // The view is updated, and popular loading hidden, only when the stored string is
        // non-empty.
        if (!sharedPreferenceService.getString("ARTICLES_ZENDESK").isEmpty()) {
            Gson gson = new Gson();
            // Gson builds new Article objects from the stored JSON, so the view gets parsed
            // copies, not the instances held in articles.
            Article[] articlesItems = gson.fromJson(sharedPreferenceService.getString("ARTICLES_ZENDESK"), Article[].class);
            ArrayList<Article> listOfArticles = new ArrayList<>(ArraysKt.asList(articlesItems));
            getView().showArticles(listOfArticles);
            getView().hidePopularLoading();
        }
    }
}
