/*
 * Shows a help centre screen with a grid of categories and a list of popular articles, which an
 * injected presenter loads and this fragment displays through its ArticlesView methods
 * (showCategories, showArticles, the loading, error and update-prompt methods). onViewCreated sets
 * up the toolbar back arrow and two support entry points, then asks the presenter to refresh, load
 * both lists and check for updates. onStop disposes the presenter and sets listsDisposed. The next
 * onStart that still finds a view reloads only the lists that have no adapter yet. Every view is
 * reached through findViewCached, whose map lives until onDestroyView clears it.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.help.ArticleListAdapter;
import com.norrarex.zendeskportal.help.CategoryListAdapter;
import com.norrarex.zendeskportal.articles.ArticlesContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.Article;
import zendesk.support.requestlist.RequestListActivity;

public final class HelpCentreFragment extends PublishLifecycleFragment implements ArticlesContract.ArticlesView {
    /**
     * These fields are assigned during AndroidSupportInjection.inject in onCreate, so no code may
     * read them before that call has run.
     */
    @Inject public ArticlesContract.ArticlesPresenter presenter;
    @Inject public HelpCentreActivityInterface helpCentreActivityInterface;
    @Inject public AnalyticsTracker analyticsServiceInterface;
    @Inject public AnalyticsStrings2 analyticsStrings;
    @Inject public ExperimentService experimentService;
    // Views already looked up by id; cleared when the view is destroyed
    private HashMap viewCache;
    /**
     * True between onStop and the next onStart that finds a view. onViewCreated resets it to
     * false, so the first onStart after the view is created does not start the loads a second
     * time.
     */
    private boolean listsDisposed;

    /**
     * These getters let the anonymous click listeners below reach the injected fields through
     * HelpCentreFragment.this.
     */
    public final HelpCentreActivityInterface getHelpCentreActivityInterface() {
        return this.helpCentreActivityInterface;
    }

    public final AnalyticsTracker getAnalyticsServiceInterface() {
        return this.analyticsServiceInterface;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        return this.analyticsStrings;
    }

    public final ExperimentService getExperimentService() {
        return this.experimentService;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set when any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() is null when the view was destroyed while stopped; in that case onViewCreated
        // starts the loads again. Example: after a stop and start with the view kept, if
        // categories are shown but articles never arrived, only loadPopularArticles runs.
        if (this.listsDisposed && this.getView() != null) {
            this.listsDisposed = false;
            // Only showCategories sets this adapter, so a null adapter means the categories never
            // reached the screen before the presenter was disposed.
            if (((RecyclerView)this.findViewCached(R.id.help_centre_categories_rv)).getAdapter() == null) {
                this.presenter.loadCategories();
            }
            if (((RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv)).getAdapter() == null) {
                this.presenter.loadPopularArticles();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This releases the presenter work started in onViewCreated. Coming back from the stopped
        // state with the view kept, onStart requests again each list not shown yet.
        this.presenter.dispose();
        this.listsDisposed = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootview = inflater.inflate(R.layout.fragment_help_centre, container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar)this.findViewCached(R.id.help_centre_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar)this.findViewCached(R.id.help_centre_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getActivity() is null if the fragment is detached when the click arrives, and
                // then the back press is skipped.
                FragmentActivity activity = HelpCentreFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        // The search button gets its left search icon here, but its click listener is only set in
        // showArticles.
        AppCompatButton searchButton = (AppCompatButton)this.findViewCached(R.id.help_centre_search_btn);
        TextView searchText = (TextView)searchButton;
        TextViewKt.setDrawableLeftVector(searchText, R.drawable.ic_search);
        ImageView helpIcon = (ImageView)this.findViewCached(R.id.help_centre_help_icon_image);
        ImageUtils.setVectorDrawable(helpIcon, R.drawable.ic_helpcentre_support);
        ((ImageView)this.findViewCached(R.id.help_centre_help_icon_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The icon and the support text run the same body: log the help-centre menu as the
                // source, then open one of two support routes.
                String source = HelpCentreFragment.this.getAnalyticsStrings().getHelpCentreMenu();
                HelpCentreFragment.this.getAnalyticsServiceInterface().trackSourceOnly(source);
                // Own ticket creation when the experiment is on, otherwise Zendesk's request list
                if (HelpCentreFragment.this.getExperimentService().isTicketCreationEnabled()) {
                    HelpCentreFragment.this.openTicketCreation("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpCentreFragment.this.requireSafeContext());
                }

            }
        });
        ((TextView)this.findViewCached(R.id.help_centre_help_support_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String source = HelpCentreFragment.this.getAnalyticsStrings().getHelpCentreMenu();
                HelpCentreFragment.this.getAnalyticsServiceInterface().trackSourceOnly(source);
                if (HelpCentreFragment.this.getExperimentService().isTicketCreationEnabled()) {
                    HelpCentreFragment.this.openTicketCreation("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpCentreFragment.this.requireSafeContext());
                }

            }
        });
        // Cleared before the loads start, so an onStart that comes before any onStop does not
        // issue them again.
        this.listsDisposed = false;
        this.presenter.refreshZendeskData();
        this.presenter.loadCategories();
        this.presenter.loadPopularArticles();
        this.presenter.checkForUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen is logged as a new screen
        // view.
        this.analyticsServiceInterface.trackScreenView(this.analyticsStrings.getHelpCentreMenu());
    }

    @Override
    public void showCategories(@NotNull List<Category> categoryList) {
        // Hides the error state that an earlier showCategoriesError may have left visible.
        this.hideCategoriesEmptyState();
        ((RecyclerView)this.findViewCached(R.id.help_centre_categories_rv)).setHasFixedSize(true);
        Context context = this.requireSafeContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The grid has three columns, or two when there are fewer than three categories. For
        // example, 5 categories give 3 columns, 2 categories give 2 columns in one row, and an
        // empty list also gets 2 columns.
        if (categoryList.size() < 3) {
            context = this.requireSafeContext();
            gridLayoutManager = new GridLayoutManager(context, 2);
        }

        RecyclerView categoriesList = (RecyclerView)this.findViewCached(R.id.help_centre_categories_rv);
        categoriesList.setLayoutManager((RecyclerView.LayoutManager)gridLayoutManager);
        categoriesList = (RecyclerView)this.findViewCached(R.id.help_centre_categories_rv);
        // The new adapter replaces any earlier one, and its presence is what onStart checks to
        // decide that categories are loaded.
        categoriesList.setAdapter((RecyclerView.Adapter)(new CategoryListAdapter(categoryList, this.helpCentreActivityInterface, this.analyticsServiceInterface)));
    }

    @Override
    public void showArticles(@NotNull ArrayList<Article> listArticles) {
        // Hides the error state that an earlier showPopularError may have left visible.
        this.hideArticlesEmptyState();
        ((RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv)).setHasFixedSize(true);
        RecyclerView articlesList = (RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv);
        Context context = articlesList.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        articlesList = (RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv);
        articlesList.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        articlesList = (RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv);
        context = articlesList.getContext();
        int orientation = layoutManager.getOrientation();
        // spacing holds the dimension resource id, not a pixel size, and is passed to
        // SpacingItemDecoration together with the context.
        int spacing = R.dimen.space_pico;
        // The decoration takes the layout manager's orientation, which is VERTICAL here.
        SpacingItemDecoration decoration = new SpacingItemDecoration(context, orientation, spacing);
        ((RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv)).addItemDecoration((RecyclerView.ItemDecoration)decoration);
        articlesList = (RecyclerView)this.findViewCached(R.id.help_centre_popular_articles_rv);
        // Setting an adapter here also marks the popular articles as loaded for onStart's
        // null-adapter check.
        articlesList.setAdapter((RecyclerView.Adapter)(new ArticleListAdapter(listArticles, this.helpCentreActivityInterface, false, "HELP_CENTRE", this.analyticsServiceInterface)));
        ((AppCompatButton)this.findViewCached(R.id.help_centre_search_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This listener is attached only once articles have been shown, and each
                // showArticles call replaces it.
                HelpCentreFragment.this.getAnalyticsServiceInterface().resetVerification();
                HelpCentreFragment.this.getHelpCentreActivityInterface().loadCategories();
            }
        });
    }

    @Override
    public void showLoading() {
        // This is the categories progress bar; the popular articles block has its own bar, driven
        // by showPopularLoading and hidePopularLoading.
        ProgressBar progress = (ProgressBar)this.findViewCached(R.id.help_centre_categories_progress);
        ViewExtensionsKt.showView(progress);
    }

    @Override
    public void hideLoading() {
        ProgressBar progress = (ProgressBar)this.findViewCached(R.id.help_centre_categories_progress);
        ViewExtensionsKt.goneView(progress);
    }

    @Override
    public void showPopularLoading() {
        ProgressBar progress = (ProgressBar)this.findViewCached(R.id.help_centre_popular_articles_progress);
        ViewExtensionsKt.showView(progress);
    }

    @Override
    public void hidePopularLoading() {
        ProgressBar progress = (ProgressBar)this.findViewCached(R.id.help_centre_popular_articles_progress);
        ViewExtensionsKt.goneView(progress);
    }

    @Override
    public void showCategoriesError() {
        // Shows the categories empty state with the error drawable; hideCategoriesEmptyState hides
        // it again when categories arrive.
        ImageView image = (ImageView)this.findViewCached(R.id.help_centre_help_categories_empty_state_image);
        ViewExtensionsKt.showView(image);
        image = (ImageView)this.findViewCached(R.id.help_centre_help_categories_empty_state_image);
        ImageUtils.setVectorDrawable(image, R.drawable.ic_bottomsheet_error);
        TextView text = (TextView)this.findViewCached(R.id.help_centre_help_categories_empty_state_title_text);
        ViewExtensionsKt.showView(text);
        text = (TextView)this.findViewCached(R.id.help_centre_help_categories_empty_state_body_text);
        ViewExtensionsKt.showView(text);
    }

    private final void hideCategoriesEmptyState() {
        ImageView image = (ImageView)this.findViewCached(R.id.help_centre_help_categories_empty_state_image);
        ViewExtensionsKt.goneView(image);
        TextView text = (TextView)this.findViewCached(R.id.help_centre_help_categories_empty_state_title_text);
        ViewExtensionsKt.goneView(text);
        text = (TextView)this.findViewCached(R.id.help_centre_help_categories_empty_state_body_text);
        ViewExtensionsKt.goneView(text);
    }

    @Override
    public void showPopularError() {
        // Uses the same error layout as showCategoriesError, but for the popular articles block.
        ImageView image = (ImageView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_image);
        ViewExtensionsKt.showView(image);
        image = (ImageView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_image);
        ImageUtils.setVectorDrawable(image, R.drawable.ic_bottomsheet_error);
        TextView text = (TextView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_title_text);
        ViewExtensionsKt.showView(text);
        text = (TextView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_body_text);
        ViewExtensionsKt.showView(text);
    }

    private final void hideArticlesEmptyState() {
        ImageView image = (ImageView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_image);
        ViewExtensionsKt.goneView(image);
        TextView text = (TextView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_title_text);
        ViewExtensionsKt.goneView(text);
        text = (TextView)this.findViewCached(R.id.help_centre_popular_articles_empty_state_body_text);
        ViewExtensionsKt.goneView(text);
    }

    private final void openTicketCreation(String sourceFlow) {
        // Passes the source-flow tag on to the activity interface; both callers in this class pass
        // the help-centre tag.
        this.helpCentreActivityInterface.openSection(sourceFlow);
    }

    @Override
    public void showUpdatePrompt() {
        ImageView helpIcon = (ImageView)this.findViewCached(R.id.help_centre_help_icon_image);
        // Swaps in the badged support icon, and hideUpdatePrompt puts back the plain icon that
        // onViewCreated set.
        ImageUtils.setVectorDrawable(helpIcon, R.drawable.ic_helpcentre_support_with_badge);
    }

    @Override
    public void hideUpdatePrompt() {
        ImageView helpIcon = (ImageView)this.findViewCached(R.id.help_centre_help_icon_image);
        ImageUtils.setVectorDrawable(helpIcon, R.drawable.ic_helpcentre_support);
    }

    @Override
    public View findViewCached(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // On a miss, the id is looked up in the current root and the result is stored under the
        // boxed id, even when it is null. A stored null is never served as a hit, because get
        // returns null and the lookup runs again.
        if (view == null) {
            View root = this.getView();
            // There is no root before onCreateView or after onDestroyView, so null is returned and
            // nothing is cached; callers must only run while the view exists.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map drops references into the destroyed hierarchy, so a recreated view is
        // looked up afresh rather than served from old entries.
        this.clearViews();
    }
}
