/*
 * Draws one article row: the title always, plus the article body rendered from HTML into the
 * subtitle view when the holder was created with showSubtitle. The holder builds its own presenter
 * around itself. The adapter calls presenter.bindArticle, which calls back into bindArticle here.
 */
package com.norrarex.zendeskportal.help;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;

import kotlin.text.StringsKt;
import zendesk.support.Article;

public final class ArticleViewHolder extends RecyclerView.ViewHolder implements ArticleContract.ArticleBindable {
    private final boolean showSubtitle;
    private final ArticlePresenter presenter;

    public ArticleViewHolder(View view, boolean showSubtitle) {
        super(view);
        this.showSubtitle = showSubtitle;
        this.presenter = new ArticlePresenterImpl(this);
    }

    @Override
    public void bindArticle(Article article) {
        View view = this.itemView;
        TextView textView = (TextView) view.findViewById(R.id.help_centre_p_articles_title_text);
        textView.setText(article.getTitle());
        // When the flag is off, the subtitle view is not touched here and keeps whatever state the
        // layout gives it.
        if (this.showSubtitle) {
            TextView textView2 = (TextView) view.findViewById(R.id.help_centre_p_articles_subtitle_text);
            ViewExtensionsKt.showView(textView2);
            // Spaces in the body outside of tags are turned into non-breaking spaces before parsing the HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TextView textView3 = (TextView) view.findViewById(R.id.help_centre_p_articles_subtitle_text);
                String string = article.getBody();
                // The regex matches a space only when no '>' comes before the next '<', that is,
                // outside a tag. For example, '<a href=x>go home</a>' becomes '<a
                // href=x>go&nbsp;home</a>'. Flag 0 is FROM_HTML_MODE_LEGACY.
                Spanned spanned = Html.fromHtml(string != null ? string.replaceAll(" (?![^<]*>)", "&nbsp;") : null, 0);
                textView3.setText(spanned);
            } else {
                TextView textView4 = (TextView) view.findViewById(R.id.help_centre_p_articles_subtitle_text);
                String s = article.getBody();
                // Before Android N, only the one-argument fromHtml exists.
                Spanned spanned2 = Html.fromHtml(s != null ? s.replaceAll(" (?![^<]*>)", "&nbsp;") : null);
                textView4.setText(spanned2);
            }
        }
    }

    public final ArticlePresenter getPresenter() {
        return this.presenter;
    }
}
