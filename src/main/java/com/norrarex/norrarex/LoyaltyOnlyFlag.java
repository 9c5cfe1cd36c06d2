/*
 * Supplies the showLoyaltyOnly value from Dortevia when FeatureFlags first reads that property.
 * The lookup does not repeat until a new FeatureFlags instance is made.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoyaltyOnlyFlag extends Lambda implements Function0 {
    public static final LoyaltyOnlyFlag INSTANCE = new LoyaltyOnlyFlag();

    LoyaltyOnlyFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("ShowLoyaltyOnly-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
