/*
 * Compares the current brand with the old HARRIS_HOOLE constant only, not with NEW_HARRIS_HOOLE.
 * Its cached result drives isHarrisHoole and isDataSharingBrand.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HarrisHooleCheck extends Lambda implements Function0 {
    public static final HarrisHooleCheck INSTANCE = new HarrisHooleCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.HARRIS_HOOLE;
    }

    HarrisHooleCheck() {
        super(0);
    }

}
