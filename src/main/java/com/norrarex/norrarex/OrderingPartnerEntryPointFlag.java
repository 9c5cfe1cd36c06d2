/*
 * Supplies shouldShowOrderingPartnerEntryPoint, the last slot (index 20) in the FeatureFlags
 * property table, from a Dortevia flag. The answer is cached in that instance's Lazy.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OrderingPartnerEntryPointFlag extends Lambda implements Function0 {
    public static final OrderingPartnerEntryPointFlag INSTANCE = new OrderingPartnerEntryPointFlag();

    OrderingPartnerEntryPointFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowOrderingPartnerEntryPoint-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
