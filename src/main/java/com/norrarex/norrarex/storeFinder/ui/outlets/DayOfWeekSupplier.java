/*
 * Zero-argument Kotlin function whose one shared instance returns the current day of week from a
 * date utility; invoke returns that value boxed as an Integer.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DayOfWeekSupplier extends Lambda implements Function0 {

    public static final DayOfWeekSupplier INSTANCE = new DayOfWeekSupplier();

    DayOfWeekSupplier() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return getDayOfWeek();
    }

    public final int getDayOfWeek() {
        return com.norrarex.norrarex.utils.context.DateUtilsKt.getCurrentIsoDayOfWeek();
    }
}
