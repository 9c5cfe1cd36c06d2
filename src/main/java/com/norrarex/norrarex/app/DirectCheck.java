/*
 * Checks whether the resolved brand is DIRECT. Its first read triggers brand resolution if
 * getCurrent has not run yet, and the result then stays cached.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DirectCheck extends Lambda implements Function0 {
    public static final DirectCheck INSTANCE = new DirectCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.DIRECT;
    }

    DirectCheck() {
        super(0);
    }

}
