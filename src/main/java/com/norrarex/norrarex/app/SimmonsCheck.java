/*
 * Compares the brand from getCurrent with SIMMONS. Wrapped in the isSimmons Lazy, the comparison
 * runs once, and Companion.isSimmons reuses its result.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SimmonsCheck extends Lambda implements Function0 {
    public static final SimmonsCheck INSTANCE = new SimmonsCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.SIMMONS;
    }

    SimmonsCheck() {
        super(0);
    }

}
