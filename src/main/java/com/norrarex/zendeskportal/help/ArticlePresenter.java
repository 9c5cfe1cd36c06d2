/*
 * Presenter contract for an article row: bindArticle hands an article to the row, with a static
 * no-op helper for reset.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.norrarex.viewholder.Bindable;

import zendesk.support.Article;

public interface ArticlePresenter extends Bindable {
    void bindArticle(Article article);

    final class ArticlePresenterDefaults {
        // Default implementation of reset(): nothing to do.
        public static void initDefaults(ArticlePresenter presenter) {
        }
    }
}
