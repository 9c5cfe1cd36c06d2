/*
 * Shows a bottom sheet with three choices: search, support or cancel. Search, through its image or
 * its text, calls loadCategories on the activity interface. Support, through its image or its
 * text, logs the article source, then opens ticket creation or the Zendesk request list depending
 * on the ticket-creation experiment. Cancel does nothing else. Every handler ends by dismissing
 * the sheet. Views are reached through a map from id to view that is filled on lookup and cleared
 * in onDestroyView.
 */
package com.norrarex.zendeskportal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.zendeskportal.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import zendesk.support.requestlist.RequestListActivity;

public final class HelpfulOptionsDialogFragment extends BaseBottomSheet {
    @Inject public HelpCentreActivityInterface helpCentreActivityInterface;
    @Inject public AnalyticsTracker analyticsServiceInterface;
    @Inject public AnalyticsStrings2 analyticsStrings;
    @Inject public ExperimentService experimentService;
    // Views already looked up by id; cleared when the view is destroyed
    private HashMap viewCache;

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
        // Injection runs before super.onCreate so the injected fields are set before any click
        // handler can read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog's fragment machinery attaches the returned view
        // itself.
        View rootview = inflater.inflate(R.layout.fragment_helpful_options_article, container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ImageView image = (ImageView)this.findViewCached(R.id.detailed_article_search_answer_image);
        ImageUtils.setVectorDrawable(image, R.drawable.ic_helpcentre_search);
        ((ImageView)this.findViewCached(R.id.detailed_article_search_answer_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpfulOptionsDialogFragment.this.getHelpCentreActivityInterface().loadCategories();
                HelpfulOptionsDialogFragment.this.dismiss();
            }
        });
        ((TextView)this.findViewCached(R.id.detailed_article_search_answer_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpfulOptionsDialogFragment.this.getHelpCentreActivityInterface().loadCategories();
                HelpfulOptionsDialogFragment.this.dismiss();
            }
        });
        // The same local variable is reused for the support icon once the search icon has been
        // set.
        image = (ImageView)this.findViewCached(R.id.detailed_article_support_image);
        ImageUtils.setVectorDrawable(image, R.drawable.ic_helpcentre_support);
        ((ImageView)this.findViewCached(R.id.detailed_article_support_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String source = HelpfulOptionsDialogFragment.this.getAnalyticsStrings().getArticle();
                HelpfulOptionsDialogFragment.this.getAnalyticsServiceInterface().trackSourceOnly(source);
                // Own ticket creation when the experiment is on, otherwise Zendesk's request list
                if (HelpfulOptionsDialogFragment.this.getExperimentService().isTicketCreationEnabled()) {
                    // This source tag differs from the one the help-centre screen passes for the
                    // same action.
                    HelpfulOptionsDialogFragment.this.openTicketCreation("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpfulOptionsDialogFragment.this.getSafeContext());
                }

                // The sheet is dismissed on both branches, after the next screen has been
                // requested.
                HelpfulOptionsDialogFragment.this.dismiss();
            }
        });
        ((TextView)this.findViewCached(R.id.detailed_article_support_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String source = HelpfulOptionsDialogFragment.this.getAnalyticsStrings().getArticle();
                HelpfulOptionsDialogFragment.this.getAnalyticsServiceInterface().trackSourceOnly(source);
                if (HelpfulOptionsDialogFragment.this.getExperimentService().isTicketCreationEnabled()) {
                    HelpfulOptionsDialogFragment.this.openTicketCreation("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET");
                } else {
                    RequestListActivity.builder().show(HelpfulOptionsDialogFragment.this.getSafeContext());
                }

                HelpfulOptionsDialogFragment.this.dismiss();
            }
        });
        ((AppCompatButton)this.findViewCached(R.id.detailed_article_cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpfulOptionsDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public int getTheme() {
        // The theme comes from the shared module's R class rather than this module's, which gives
        // the sheet the shared bottom-sheet style.
        return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
    }

    private final void openTicketCreation(String sourceFlow) {
        this.helpCentreActivityInterface.openSection(sourceFlow);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A miss, or a stored null, leads to a fresh lookup in the root view, and the result is
        // stored even when it is null.
        if (view == null) {
            View root = this.getView();
            // Without a root view, null is returned and nothing is cached, so the handlers above
            // can only be set up while the view exists.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map after the view is destroyed keeps a recreated view from being served
        // old entries.
        this.clearViewCache();
    }
}
