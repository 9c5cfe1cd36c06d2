/*
 * Supplies a fixed false as a Kotlin Function0. FeatureFlags passes this singleton to LazyKt.lazy
 * for showVoucherP2P, so that flag never asks Dortevia.
 */
package com.norrarex.norrarex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseFlag extends Lambda implements Function0 {
    public static final AlwaysFalseFlag INSTANCE = new AlwaysFalseFlag();

    public final boolean isEnabled() {
        return false;
    }

    AlwaysFalseFlag() {
        super(0);
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
