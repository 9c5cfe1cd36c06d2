/*
 * Reads the article identifier from the app's string resources, using the Context given at
 * construction.
 */
package com.norrarex.norrarex.orderingPartner;

import android.content.Context;

import com.norrarex.norrarex.R;

public final class ContextArticleIdProvider implements ArticleIdProvider{

    private final Context context;

    public ContextArticleIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getArticleId() {
        // The resource is looked up on each call, not cached at construction.
        String string = context.getString(R.string.ordering_partner_article_id);
        return string;
    }
}
