/*
 * Forwards each article straight to the view it was built with; reset delegates to the no-op
 * default helper.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Article;

public final class ArticlePresenterImpl implements ArticlePresenter {
    private final ArticleContract.ArticleBindable view;

    public ArticlePresenterImpl(ArticleContract.ArticleBindable view) {
        this.view = view;
    }

    @Override
    public void reset() {
        ArticlePresenterDefaults.initDefaults(this);
    }

    @Override
    public void bindArticle(Article popularArticles) {
        // No transformation happens here; the view does all the drawing.
        this.view.bindArticle(popularArticles);
    }
}
