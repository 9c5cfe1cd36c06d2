/*
 * Resolves one day's opening period of an outlet into open and close hours and minutes, plus
 * safety margins for a given menu type. The constructor does all the work once: it picks margins
 * from the outlet's margin list, reads the open-now flag, and parses the period's open and close
 * strings with an HH:mm formatter. The getters then return these fixed values.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.SafetyMarginTime;
import com.norrarex.lib.io.model.yoyo.response.Period;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OutletOpeningWindow {
    private final Outlet outlet;
    private final Period period;
    private final MenuType menuType;

    private final boolean openNow;
    /**
     * Margins in minutes, written only by applySafetyMargins. Each stays 0 unless a matching entry
     * sets it.
     */
    private int safetyOpening;
    private int safetyClosing;
    /**
     * Created per instance; the same formatter parses both the open string and the close string.
     */
    private final SimpleDateFormat timeFormatter;
    private final Calendar openCalendar;
    private final int openHour;
    private final int openMinute;
    private final Calendar closeCalendar;
    private final int closeHour;
    private final int closeMinute;

    public OutletOpeningWindow(Outlet outlet, Period period, MenuType menuType) {
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        Intrinsics.checkParameterIsNotNull(period, "period");
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        this.outlet = outlet;
        this.period = period;
        this.menuType = menuType;
        // Must run after outlet, period and menuType are assigned, because it reads all three.
        applySafetyMargins();
        this.openNow = this.outlet.getOpeningHours().getOpenNow();
        // HH:mm is a 24-hour pattern, so "18:30" yields closeHour 18 and closeMinute 30. A string
        // that fails to parse makes the constructor throw.
        this.timeFormatter = new SimpleDateFormat("HH:mm");
        this.openCalendar = OrderingWindowUtils.parseToCalendar(this.period.getOpen(), this.timeFormatter);
        this.openHour = this.openCalendar.get(Calendar.HOUR_OF_DAY);
        this.openMinute = this.openCalendar.get(Calendar.MINUTE);
        this.closeCalendar = OrderingWindowUtils.parseToCalendar(this.period.getClose(), this.timeFormatter);
        this.closeHour = this.closeCalendar.get(Calendar.HOUR_OF_DAY);
        this.closeMinute = this.closeCalendar.get(Calendar.MINUTE);
    }

    public final boolean isOpenNow() {
        return this.openNow;
    }

    public final int getSafetyOpening() {
        return this.safetyOpening;
    }

    public final int getSafetyClosing() {
        return this.safetyClosing;
    }

    public final int getOpenHour() {
        return this.openHour;
    }

    public final int getOpenMinute() {
        return this.openMinute;
    }

    public final int getCloseHour() {
        return this.closeHour;
    }

    public final int getCloseMinute() {
        return this.closeMinute;
    }

    /**
     * Scans every margin entry and every weekday it lists. Each match on menu type and on the
     * period's day overwrites the margins, so the last matching entry wins, and a null opening or
     * closing leaves the earlier value in place.
     */
    private final void applySafetyMargins() {
        List<SafetyMarginTime> safetyMarginTimes = this.outlet.getSafetyMarginTimes();
        // A null margin list leaves both margins at 0.
        if (safetyMarginTimes != null) {
            for (SafetyMarginTime element : safetyMarginTimes) {
                boolean condition = element.getMenuType() == this.menuType;
                // Entries for other menu types become null and are skipped.
                SafetyMarginTime smt = condition ? element : null;
                if (smt != null) {
                    List<Integer> isoWeekdays = smt.getIsoWeekdays();
                    if (isoWeekdays != null) {
                        for (Integer isoWeekday : isoWeekdays) {
                            // Only margins defined for the period's weekday apply
                            if (isoWeekday.intValue() == this.period.getDay()) {
                                Integer opening = smt.getOpening();
                                if (opening != null) {
                                    this.safetyOpening = opening.intValue();
                                }
                                Integer closing = smt.getClosing();
                                if (closing != null) {
                                    this.safetyClosing = closing.intValue();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
