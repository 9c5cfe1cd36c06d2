/*
 * Tests the current build brand against COFFEE_ONE, a brand that is both isRba and isNewNCA. The
 * isCoffeeOne Lazy caches the answer after the first read.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoffeeOneCheck extends Lambda implements Function0 {
    public static final CoffeeOneCheck INSTANCE = new CoffeeOneCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.COFFEE_ONE;
    }

    CoffeeOneCheck() {
        super(0);
    }

}
