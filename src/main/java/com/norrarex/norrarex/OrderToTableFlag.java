/*
 * Supplies showRetailerSpaceOrderToTable from a Dortevia flag whose key names order-to-table
 * directly. FeatureFlags caches the result per instance after the first read.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderToTableFlag extends Lambda implements Function0 {
    public static final OrderToTableFlag INSTANCE = new OrderToTableFlag();

    OrderToTableFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowOrderToTable-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
