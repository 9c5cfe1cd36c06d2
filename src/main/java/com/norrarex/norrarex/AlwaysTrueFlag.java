/*
 * Supplies a fixed true as a Kotlin Function0. FeatureFlags passes this singleton to LazyKt.lazy
 * for showMenuModule, so that flag never asks Dortevia.
 */
package com.norrarex.norrarex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueFlag extends Lambda implements Function0 {
    public static final AlwaysTrueFlag INSTANCE = new AlwaysTrueFlag();

    public final boolean isEnabled() {
        return true;
    }

    AlwaysTrueFlag() {
        super(0);
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
