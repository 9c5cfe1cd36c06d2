/*
 * Compares the current brand with YOYO_GO; the isYoyoGo Lazy caches the answer, which
 * Companion.isYoyoGo and isPartnerBrand both read.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class YoyoGoCheck extends Lambda implements Function0 {
    public static final YoyoGoCheck INSTANCE = new YoyoGoCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.YOYO_GO;
    }

    YoyoGoCheck() {
        super(0);
    }

}
