/*
 * Shows the help-centre articles of one section in a list. The section comes in as a JSON string
 * in the fragment's arguments, and without it the fragment removes itself. onCreate injects
 * dependencies and parses the section. onViewCreated sets up the toolbar and asks the presenter to
 * load articles. The presenter calls back through the ArticleListContract.View methods:
 * showLoading and hideLoading toggle the progress bar, showArticles fills the RecyclerView, and
 * showError shows a snackbar. onStop disposes the presenter, and onStart reloads only if no
 * articles had reached the list before that.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.article.ArticleListContract;
import com.norrarex.zendeskportal.help.ArticleListAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import zendesk.support.Article;
import zendesk.support.Section;

/**
 * View side of the article-list contract; view lookups go through findViewCached, whose cache is
 * emptied in onDestroyView.
 */
public final class ArticleListFragment extends PublishLifecycleFragment implements ArticleListContract.View {

    /**
     * Injected fields stay public because ArticleListFragment_MembersInjector assigns them
     * directly rather than through setters.
     */
    @Inject
    public ArticleListContract.Presenter presenter;
    @Inject
    public HelpCentreActivityInterface helpCentreInterface;
    @Inject
    public AnalyticsTracker analyticsService;

    /**
     * Parsed from the "SECTION" argument in onCreate; it stays null when that argument is missing,
     * and onViewCreated then skips the title and loading.
     */
    private Section section;
    /**
     * Set true in onStop after the presenter is disposed and reset to false before each load, so
     * onStart can tell a stop-and-return apart from a first start.
     */
    private boolean articlesDisposed;

    /**
     * Maps view ids to views already found in the current view hierarchy.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so the presenter and the other injected fields are set before
        // anything later in the lifecycle uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Gson rebuilds the Section from the JSON string stored under "SECTION"; this branch
            // returns early so the self-removal below is skipped.
            if (arguments.getString("SECTION") != null) {
                Gson gson = new Gson();
                Bundle sectionArguments = this.getArguments();
                Object parsedSection = gson.fromJson(sectionArguments != null ? sectionArguments.getString("SECTION") : null, Section.class);
                this.section = (Section) parsedSection;
                return;
            }
        }

        // With no section there is nothing to show, so the fragment removes itself;
        // commitAllowingStateLoss lets the removal go through even if the host's state has already
        // been saved.
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction updatedTransaction = transaction.remove(this);
                if (updatedTransaction != null) {
                    updatedTransaction.commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_articles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.article_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // The toolbar arrow hands back navigation to the host activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentActivity activity = ArticleListFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        TextView titleText = (TextView) this.findViewCached(R.id.article_title_text);
        Section currentSection = this.section;
        if (currentSection == null) {
            // Without a section the fragment is being removed, so nothing is shown or loaded.
            super.onViewCreated(view, savedInstanceState);
            return;
        }

        titleText.setText(currentSection.getName());
        currentSection = this.section;

        // The flag is cleared before loading, so the first onStart after this view is created does
        // not request the same articles again.
        this.articlesDisposed = false;
        Long sectionId = currentSection.getId();
        if (sectionId != null) {
            ArticleListContract.Presenter articlePresenter = this.presenter;

            articlePresenter.loadArticles(sectionId.longValue());
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when all of these hold: the presenter was disposed by an earlier stop, the
        // view and a section id exist, and the list has no adapter yet. For example: view created
        // and load started, then stop before results arrive (flag true, adapter null), then start
        // again, which reloads. If the articles had arrived before the stop, the adapter is set
        // and nothing is reloaded.
        if (this.articlesDisposed && this.getView() != null && this.section != null && this.section.getId() != null
                && ((RecyclerView) this.findViewCached(R.id.article_rv)).getAdapter() == null) {
            this.articlesDisposed = false;
            this.presenter.loadArticles(this.section.getId().longValue());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ArticleListContract.Presenter articlePresenter = this.presenter;

        // The presenter is disposed on every stop. Loading starts again from onViewCreated, or
        // from onStart when the view was kept and no articles are shown yet.
        articlePresenter.dispose();
        this.articlesDisposed = true;
    }

    /**
     * Called by the presenter with the loaded articles. It builds a vertical layout, spacing
     * between items sized by R.dimen.space_pico along that same orientation, and a new
     * ArticleListAdapter that shares the injected help-centre interface and analytics tracker.
     */
    @Override
    public void showArticles(ArrayList<Article> listArticles) {
        ((RecyclerView) this.findViewCached(R.id.article_rv)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.article_rv);
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        RecyclerView articleList = (RecyclerView) this.findViewCached(R.id.article_rv);
        articleList.setLayoutManager(layoutManager);
        articleList = (RecyclerView) this.findViewCached(R.id.article_rv);
        Context listContext = articleList.getContext();
        ((RecyclerView) this.findViewCached(R.id.article_rv)).addItemDecoration(new SpacingItemDecoration(listContext, layoutManager.getOrientation(), R.dimen.space_pico));
        ((RecyclerView) this.findViewCached(R.id.article_rv)).setAdapter(new ArticleListAdapter(listArticles, helpCentreInterface, false, "CATEGORY_SECTION",  analyticsService));
    }

    @Override
    public void showError(String message) {
        // The snackbar is attached to the article_content CoordinatorLayout and stays for the long
        // duration.
        Snackbar.make((CoordinatorLayout) this.findViewCached(R.id.article_content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The progress bar comes from the PublishLifecycleFragment base class.
        getProgressBar().show();
    }

    @Override
    public void hideLoading() { getProgressBar().hide(); }

    @Override
    public View findViewCached(int viewId) {
        // The map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null from the map means the id has not been found yet, so it is looked up again under
        // the current root view; before the view exists the method returns null and caches
        // nothing.
        View cachedView = (View) this._$_findViewCache.get(viewId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void clearViews() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing the cache makes the next view
        // creation look up fresh views rather than the old ones.
        clearViews();
    }
}
