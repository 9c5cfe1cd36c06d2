/*
 * Factory that produces an ArticleIdProvider from the module. get() passes the Context provider to
 * the first static overload, which resolves the Context with get() and hands it to the second
 * overload, which calls the module method.
 */
package com.norrarex.norrarex.orderingPartner.di;

import android.content.Context;

import com.norrarex.norrarex.orderingPartner.ArticleIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingPartnerModule_ArticleIdProviderFactory
        implements Factory<ArticleIdProvider> {
    private OrderingPartnerModule module;

    private Provider<Context> contextProvider;

    @java.lang.Override
    public ArticleIdProvider get() {
        return createArticleIdProvider(module, contextProvider);
    }

    public static ArticleIdProvider createArticleIdProvider(OrderingPartnerModule module,
                                                            Provider<Context> contextProvider) {
        return createArticleIdProvider(module, contextProvider.get());
    }

    public static ArticleIdProvider createArticleIdProvider(OrderingPartnerModule module,
                                                            Context context) {
        // If the module method returns null, this throws NullPointerException with the message
        // below, so consumers are never handed null.
        return Preconditions.checkNotNull(module.provideArticleIdProvider(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
