/*
 * Supplies showSystemRatingReviewPrompt from Dortevia. The singleton holds no state, and each
 * FeatureFlags instance caches its own answer in a separate Lazy.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SystemRatingReviewPromptFlag extends Lambda implements Function0 {
    public static final SystemRatingReviewPromptFlag INSTANCE = new SystemRatingReviewPromptFlag();

    SystemRatingReviewPromptFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowSystemRatingReviewPrompt-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
