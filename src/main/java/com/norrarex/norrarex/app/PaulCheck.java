/*
 * True only when the resolved brand is PAUL; AppConfig's isPaul Lazy invokes it once and then
 * serves the cached Boolean to Companion.isPaul.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaulCheck extends Lambda implements Function0 {
    public static final PaulCheck INSTANCE = new PaulCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.PAUL;
    }

    PaulCheck() {
        super(0);
    }

}
