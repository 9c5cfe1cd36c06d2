package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the home-screen review prompt flag. It is read once per FeatureFlags instance.
 */
final class AppReviewPromptFlag extends Lambda implements Function0 {
    public static final AppReviewPromptFlag INSTANCE = new AppReviewPromptFlag();

    AppReviewPromptFlag() {
        super(0);
    }

    /**
     * The remote key differs from the property name and must match Dortevia exactly.
     */
    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowAppReviewPromptHomeScreen-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
