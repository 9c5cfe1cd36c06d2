/*
 * Supplies showVoucherBadges from a Dortevia flag whose key starts with a capital S. FeatureFlags
 * reads it once per instance and keeps the Boolean.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoucherBadgesFlag extends Lambda implements Function0 {
    public static final VoucherBadgesFlag INSTANCE = new VoucherBadgesFlag();

    VoucherBadgesFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("ShowVoucherBadgesAndroid");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
