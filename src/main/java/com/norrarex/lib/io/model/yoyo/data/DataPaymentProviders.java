/*
 * Lists payment provider identifiers as strings in two groups, providers and cardProxyProviders.
 * Both lists are required to be non-null and are stored as passed.
 */
package com.norrarex.lib.io.model.yoyo.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataPaymentProviders implements Data {

    public final List<String> getProviders() {
        return providers;
    }

    public final List<String> getCardProxyProviders() {
        return cardProxyProviders;
    }

    public DataPaymentProviders(@NotNull List<String> providers, @NotNull List<String> cardProxyProviders) {
        Intrinsics.checkParameterIsNotNull(providers, "providers");
        Intrinsics.checkParameterIsNotNull(cardProxyProviders, "cardProxyProviders");
        this.providers = providers;
        this.cardProxyProviders = cardProxyProviders;
    }

    private final List<String> providers;
    private final List<String> cardProxyProviders;
}
