/*
 * Feeds a RecyclerView with article rows, where each row's view holder owns a presenter that
 * passes the article back to the holder for drawing. Binding a row records an article view with
 * the tracker. Tapping a row records the article with the whereFrom source, then asks the
 * help-centre interface to open it. updateArticles replaces the whole list from search results and
 * sets the subtitle flag, which reaches holders through the view type.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.SearchArticle;

public final class ArticleListAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    private ArrayList<Article> articles;
    private final HelpCentreActivityInterface helpCentreInterface;
    /**
     * Gives every row the same view type, 1 or 0, at any one time.
     */
    private boolean showSubtitle;
    private final String whereFrom;
    private final AnalyticsTracker analyticsService;

    public ArticleListAdapter(ArrayList<Article> listArticles, HelpCentreActivityInterface helpCentreActivityInterface, boolean showSubtitle, String whereFrom, AnalyticsTracker analyticsServiceInterface) {
        this.articles = listArticles;
        this.helpCentreInterface = helpCentreActivityInterface;
        this.showSubtitle = showSubtitle;
        this.whereFrom = whereFrom;
        this.analyticsService = analyticsServiceInterface;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help_centre_p_articles_item_view, parent, false);
        // The subtitle flag is fixed per view holder here; the view type keeps holders created
        // with a different flag from being reused after updateArticles.
        boolean showSubtitle = viewType == 1;
        return new ArticleViewHolder(inflate, showSubtitle);
    }

    @Override
    public int getItemViewType(int position) {
        return this.showSubtitle ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder articleViewHolder, final int position) {
        ArticlePresenter presenter = articleViewHolder.getPresenter();
        Article obj = this.articles.get(position);
        presenter.bindArticle(obj);
        // This runs on every bind, so a row scrolled back into view is tracked as viewed again.
        AnalyticsTracker analyticsTracker = this.analyticsService;
        Article obj2 = this.articles.get(position);
        analyticsTracker.trackArticleViewed(String.valueOf(obj2.getTitle()));
        // The handler looks up the article by the position captured at bind time, reading the
        // current list field when tapped.
        articleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Article obj = articles.get(position);
                analyticsService.trackArticleSource(String.valueOf(obj.getTitle()), whereFrom);
                Article obj2 = articles.get(position);
                helpCentreInterface.openArticleDetail(obj2, whereFrom);
            }
        });
    }

    public final void updateArticles(List<? extends SearchArticle> searchArticles, boolean showSubtitle) {
        // A null list leaves both the old articles and the old subtitle flag in place.
        if(searchArticles != null) {
            this.showSubtitle = showSubtitle;
            ArrayList<Article> arrayList = new ArrayList<Article>();
            Iterator<? extends SearchArticle> iterator = searchArticles.iterator();
            while(iterator.hasNext()) {
                // Only the wrapped Article of each search result is kept, in order, so three
                // results give a three-item list.
                arrayList.add(iterator.next().getArticle());
            }
            this.articles = arrayList;
            // A full refresh is needed because the view type may have changed along with
            // showSubtitle.
            this.notifyDataSetChanged();
        }
    }
}
