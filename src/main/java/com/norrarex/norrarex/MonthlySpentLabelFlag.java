/*
 * Supplies showMonthlySpentLabel from the Dortevia flag below. FeatureFlags runs it once per
 * instance through a synchronized Lazy.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MonthlySpentLabelFlag extends Lambda implements Function0 {
    public static final MonthlySpentLabelFlag INSTANCE = new MonthlySpentLabelFlag();

    MonthlySpentLabelFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        // This key has no -Android suffix and is sent exactly as written.
        return Dortevia.featureFlagEnabled("showMonthlySpentLabelYoyo");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
