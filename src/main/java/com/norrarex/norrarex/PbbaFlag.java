/*
 * Supplies showPbbaExclusive from Dortevia. FeatureFlags evaluates it once per instance, so a
 * remote change is seen only through a new instance after Companion.reset.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PbbaFlag extends Lambda implements Function0 {
    public static final PbbaFlag INSTANCE = new PbbaFlag();

    PbbaFlag() {
        super(0);
    }

    /**
     * The key is case-sensitive and must match Dortevia exactly.
     */
    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("showPbBaAndroid");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
