/*
 * Reads the remote flag behind showHelpCentreInSettings and returns it through Function0, so
 * FeatureFlags can evaluate it lazily on the first read.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelpCentreInSettingsFlag extends Lambda implements Function0 {
    public static final HelpCentreInSettingsFlag INSTANCE = new HelpCentreInSettingsFlag();

    HelpCentreInSettingsFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("ShowHelpCentreInSettings-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        // Function0.invoke must return Object, so the primitive is boxed here.
        return Boolean.valueOf(isEnabled());
    }
}
