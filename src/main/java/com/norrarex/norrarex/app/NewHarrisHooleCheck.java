/*
 * Tests the current brand against NEW_HARRIS_HOOLE alone and leaves HARRIS_HOOLE to its own check.
 * The cached result backs isNewHarrisHoole and isAlternateDataSharingBrand.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewHarrisHooleCheck extends Lambda implements Function0 {
    public static final NewHarrisHooleCheck INSTANCE = new NewHarrisHooleCheck();

    @Override
    public Object invoke() {
        return isCurrent();
    }

    public final boolean isCurrent() {
        return AppConfig.Companion.getCurrent() == AppConfig.NEW_HARRIS_HOOLE;
    }

    NewHarrisHooleCheck() {
        super(0);
    }

}
