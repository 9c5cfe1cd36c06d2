/*
 * Reads the remote flag behind showCustomisedVerticalStampCard. The stateless singleton is shared
 * by every FeatureFlags instance, while each instance's Lazy keeps its own cached result.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CustomisedVerticalStampCardFlag extends Lambda implements Function0 {
    public static final CustomisedVerticalStampCardFlag INSTANCE = new CustomisedVerticalStampCardFlag();

    CustomisedVerticalStampCardFlag() {
        super(0);
    }

    /**
     * Runs at most once per FeatureFlags instance, on the first getter read.
     */
    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowCustomisedVerticalStampCard-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
