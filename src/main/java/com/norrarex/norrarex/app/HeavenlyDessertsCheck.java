/*
 * Reports whether the resolved brand is HEAVENLY_DESSERTS. As the initializer of AppConfig's
 * isHeavenlyDesserts Lazy, it runs on first read, and the Boolean is then cached.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeavenlyDessertsCheck extends Lambda implements Function0 {
    public static final HeavenlyDessertsCheck INSTANCE = new HeavenlyDessertsCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.HEAVENLY_DESSERTS;
    }

    HeavenlyDessertsCheck() {
        super(0);
    }

}
