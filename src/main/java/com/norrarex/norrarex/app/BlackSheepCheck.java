/*
 * Reports whether the resolved build brand is BLACK_SHEEP; AppConfig runs it once through its
 * isBlackSheep Lazy and caches the Boolean for Companion.isBlackSheep.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BlackSheepCheck extends Lambda implements Function0 {
    public static final BlackSheepCheck INSTANCE = new BlackSheepCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.BLACK_SHEEP;
    }

    BlackSheepCheck() {
        super(0);
    }

}
