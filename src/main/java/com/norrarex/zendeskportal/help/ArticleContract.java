/*
 * Callback a row view implements to receive an article from its presenter.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Article;

public interface ArticleContract {
    interface ArticleBindable {
        void bindArticle(Article p0);
    }
}
