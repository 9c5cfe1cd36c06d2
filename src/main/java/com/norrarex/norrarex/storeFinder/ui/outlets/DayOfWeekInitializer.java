/*
 * Zero-argument function that returns the current day of week from DateUtilsKt, boxed as an Object
 * by invoke. OutletViewHolder passes the shared INSTANCE to a lazy delegate, so each holder reads
 * the day once and keeps it.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.norrarex.utils.context.DateUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DayOfWeekInitializer extends Lambda implements Function0 {
    public static final DayOfWeekInitializer INSTANCE = new DayOfWeekInitializer();

    @Override
    public Object invoke() {
        return this.currentDayOfWeek();
    }

    public final int currentDayOfWeek() {
        return DateUtilsKt.getCurrentIsoDayOfWeek();
    }

    DayOfWeekInitializer() {
        super(0);
    }
}
