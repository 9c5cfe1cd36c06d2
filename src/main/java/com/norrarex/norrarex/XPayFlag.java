/*
 * Supplies showXPay from a Dortevia flag. invoke boxes the result because the raw Function0
 * returns Object, and getShowXPay unboxes it.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class XPayFlag extends Lambda implements Function0 {
    public static final XPayFlag INSTANCE = new XPayFlag();

    XPayFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowXPay-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
