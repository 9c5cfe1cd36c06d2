/*
 * Checks the current build's brand against YOYO, backing Companion.isYoyo and isMainBrand; the
 * instance isYoyo instead tests its own constant.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class YoyoCheck extends Lambda implements Function0 {
    public static final YoyoCheck INSTANCE = new YoyoCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.YOYO;
    }

    YoyoCheck() {
        super(0);
    }

}
