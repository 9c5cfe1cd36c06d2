/*
 * Yields true only when AppConfig.Companion.getCurrent returns ESS; the isEss Lazy calls it once,
 * and Companion.isESS unboxes the stored result.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EssCheck extends Lambda implements Function0 {
    public static final EssCheck INSTANCE = new EssCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.ESS;
    }

    EssCheck() {
        super(0);
    }

}
