/*
 * Tests the current brand against NEW_CAFFE_NERO alone, so a CAFFE_NERO build answers false here.
 * The cached result backs isNewCaffeNero and isAlternateNoVatBrand.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewCaffeNeroCheck extends Lambda implements Function0 {
    public static final NewCaffeNeroCheck INSTANCE = new NewCaffeNeroCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.NEW_CAFFE_NERO;
    }

    NewCaffeNeroCheck() {
        super(0);
    }

}
