/*
 * Supplies showRateUsInSettings from a Dortevia flag. FeatureFlags wraps the singleton in a Lazy,
 * so the lookup runs on the first read of each instance.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RateUsInSettingsFlag extends Lambda implements Function0 {
    public static final RateUsInSettingsFlag INSTANCE = new RateUsInSettingsFlag();

    RateUsInSettingsFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowRateUsInSettings-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
