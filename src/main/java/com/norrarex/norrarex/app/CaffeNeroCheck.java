/*
 * Compares the brand from AppConfig.Companion.getCurrent with CAFFE_NERO. Through the isCaffeNero
 * Lazy it runs at most once, backing isCaffeNero and isNoVatBrand.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CaffeNeroCheck extends Lambda implements Function0 {
    public static final CaffeNeroCheck INSTANCE = new CaffeNeroCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.CAFFE_NERO;
    }

    CaffeNeroCheck() {
        super(0);
    }

}
