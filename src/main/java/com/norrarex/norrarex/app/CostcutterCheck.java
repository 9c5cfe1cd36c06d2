/*
 * Initializer for AppConfig's isCostcutter Lazy: true only when the resolved brand is COSTCUTTER.
 * It is computed on first read and then served from the cache.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CostcutterCheck extends Lambda implements Function0 {
    public static final CostcutterCheck INSTANCE = new CostcutterCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.COSTCUTTER;
    }

    CostcutterCheck() {
        super(0);
    }

}
