/*
 * Shows one help-centre article as HTML and collects a yes/no vote on whether it helped. The
 * article arrives as a JSON string in the arguments, and without it the fragment removes itself.
 * onViewCreated builds the toolbar, renders the body with ArticleHtmlBuilder into a WebView, and
 * wires the two footer images to the vote presenter. The presenter answers through
 * showHelpfulThanks, which goes back, showUnhelpfulThanks, which closes the help centre, or
 * showError. onStop disposes the presenter every time.
 */
package com.norrarex.zendeskportal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.vote.VoteContract;
import com.norrarex.zendeskportal.ui.article.ArticleHtmlBuilder;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import zendesk.support.Article;

public final class DetailedArticleFragment extends PublishLifecycleFragment implements VoteContract.View {

    @Inject
    public VoteContract.Presenter presenter;
    @Inject
    public HelpCentreActivityInterface helpCentreInterface;

    /**
     * Parsed in onCreate; it stays null when the argument is missing, and onViewCreated then skips
     * rendering and the vote buttons.
     */
    private Article articleSelected;

    private HashMap _$_findViewCache;

    /**
     * Static accessor used by the click listeners below to read the article at click time rather
     * than when the listener is created.
     */
    public static final Article getArticleSelected(DetailedArticleFragment fragment) {
        return fragment.articleSelected;
    }

    public final VoteContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before anything else so the presenter and help-centre interface are set
        // before the later lifecycle steps use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Gson rebuilds the Article from the string stored under "ARTICLE_SELECTED". The early
            // return skips the self-removal below.
            if (arguments.getSerializable("ARTICLE_SELECTED") != null) {
                Gson gson = new Gson();
                Bundle articleArguments = this.getArguments();
                Object parsedArticle = gson.fromJson(articleArguments != null ? articleArguments.getString("ARTICLE_SELECTED") : null, Article.class);
                this.articleSelected = (Article) parsedArticle;
                return;
            }
        }

        // Without an article there is nothing to show, so the fragment removes itself;
        // commitAllowingStateLoss allows this even after the host has saved its state.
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
        return inflater.inflate(R.layout.fragment_detailed_article, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.detailed_article_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        // The back arrow delegates to the host activity's back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                FragmentActivity activity = DetailedArticleFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        // Skips all rendering and vote wiring when no article was parsed.
        if (this.articleSelected == null) {
            super.onViewCreated(view, savedInstanceState);
            return;
        }

        // Articles opened from search hide the toolbar title
        toolbarTitle:
        {
            if (this.getArguments() != null) {
                Bundle arguments = this.getArguments();
                // The comparison is null-safe and case-sensitive, so a missing
                // "WHERE_FROM_ARTICLE_TOOLBAR" argument counts as not from search and the title is
                // shown.
                if (kotlin.text.StringsKt.equals(arguments != null ? arguments.getString("WHERE_FROM_ARTICLE_TOOLBAR") : null, "SEARCH_ARTICLES", false)) {
                    TextView toolbarText = (TextView) this.findViewCached(R.id.detailed_article_toolbar_text);
                    ViewExtensionsKt.goneView(toolbarText);
                    // Leaving the labelled block here skips setting and showing the title text.
                    break toolbarTitle;
                }
            }

            TextView toolbarText = (TextView) this.findViewCached(R.id.detailed_article_toolbar_text);
            Article article = this.articleSelected;

            toolbarText.setText(article.getTitle());
            toolbarText = (TextView) this.findViewCached(R.id.detailed_article_toolbar_text);
            ViewExtensionsKt.showView(toolbarText);
        }

        WebView articleBody = (WebView) this.findViewCached(R.id.detailed_article_body);
        // WebView text zoom is a percentage of the normal size, so 90 draws the body text at nine
        // tenths of the default.
        articleBody.getSettings().setTextZoom(90);
        WebView articleWebView = (WebView) this.findViewCached(R.id.detailed_article_body);
        ArticleHtmlBuilder htmlBuilder = new ArticleHtmlBuilder();
        String fontBody = this.getResources().getString(R.string.font_body);
        String fontBodyBold = this.getResources().getString(R.string.font_body_bold);
        String fontTitle = this.getResources().getString(R.string.font_title);
        Article article = this.articleSelected;

        // The three font names come from string resources and are passed to the HTML builder
        // together with the article.
        String html = htmlBuilder.buildHtml(fontBody, fontBodyBold, fontTitle, article, requireSafeContext());
        // The HTML is loaded as data with no base URL and no history URL, declared as UTF-8
        // text/html.
        articleWebView.loadDataWithBaseURL((String)null, html, "text/html", "utf-8", (String)null);
        super.onViewCreated(view, savedInstanceState);
        ImageView footerImage = (ImageView) this.findViewCached(R.id.detailed_article_yes_footer_image);
        // The yes image sends a helpful vote for this article's id; a success comes back as
        // showHelpfulThanks.
        ImageUtils.setVectorDrawable(footerImage, R.drawable.ic_support_yes);
        ((ImageView) this.findViewCached(R.id.detailed_article_yes_footer_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                VoteContract.Presenter votePresenter = DetailedArticleFragment.this.getPresenter();
                Long articleId = DetailedArticleFragment.getArticleSelected(DetailedArticleFragment.this).getId();
                votePresenter.markArticleHelpful(Long.valueOf(articleId.longValue()));
            }
        });
        footerImage = (ImageView) this.findViewCached(R.id.detailed_article_no_footer_image);
        // The no image sends an unhelpful vote; a success comes back as showUnhelpfulThanks.
        ImageUtils.setVectorDrawable(footerImage, R.drawable.ic_zendesk_call);
        ((ImageView) this.findViewCached(R.id.detailed_article_no_footer_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                VoteContract.Presenter votePresenter = DetailedArticleFragment.this.getPresenter();
                Long articleId = DetailedArticleFragment.getArticleSelected(DetailedArticleFragment.this).getId();
                votePresenter.markArticleUnhelpful(Long.valueOf(articleId.longValue()));
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        VoteContract.Presenter votePresenter = this.presenter;

        // Disposed on every stop. Nothing reloads on return, because votes are only sent by
        // clicks.
        votePresenter.dispose();
    }

    @Override
    public void showHelpfulThanks() {
        // After a helpful vote the fragment just goes back through the host activity.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    @Override
    public void showUnhelpfulThanks() {
        HelpCentreActivityInterface helpCentre = this.helpCentreInterface;

        // After an unhelpful vote the whole help centre is closed through the injected interface.
        helpCentre.closeHelpCentre();
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored to the footer ConstraintLayout that holds the vote images.
        Snackbar.make((ConstraintLayout)this.findViewCached(R.id.detailed_article_footer), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public View findViewCached(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A missing entry is looked up under the current root view and stored. Before the view
        // exists the method returns null and stores nothing.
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
        // Clearing the cache here stops views from the destroyed hierarchy from being returned
        // after the view is recreated.
        clearViews();
    }
}
