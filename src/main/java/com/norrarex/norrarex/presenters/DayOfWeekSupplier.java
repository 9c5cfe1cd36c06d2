/*
 * A shared, stateless supplier that returns the current ISO day of week from DateUtilsKt, boxed as
 * an Integer so it fits Function0.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.utils.context.DateUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DayOfWeekSupplier extends Lambda<Integer> implements Function0<Integer> {
    /**
     * OutletDetailsPresenter hands this single instance to LazyKt.lazy, so each presenter reads
     * the day once.
     */
    public static final DayOfWeekSupplier INSTANCE = new DayOfWeekSupplier();

    DayOfWeekSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Integer invoke() {
        return Integer.valueOf(currentDayOfWeek());
    }

    public final int currentDayOfWeek() {
        return DateUtilsKt.getCurrentIsoDayOfWeek();
    }
}
