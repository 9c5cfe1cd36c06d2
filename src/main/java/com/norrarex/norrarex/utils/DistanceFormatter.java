/*
 * Turns a distance in kilometres into a localized label with the correct plural form.
 * formatDistance wraps the value in a DistanceValue, which picks metric or imperial from the
 * locale's country. It then converts the value, formats it with at most two decimals and fills the
 * matching plural string resource. The plural quantity comes from shownQuantity, so the
 * grammatical form matches the rounded number that is displayed rather than the raw double.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import java.text.DecimalFormat;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class DistanceFormatter {
    private Context context;
    private Double distance;
    private Locale locale;

    public DistanceFormatter(Context context, Double distance, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.context = context;
        this.distance = distance;
        this.locale = locale;
    }

    public final String formatDistance() {
        // A null distance, which the constructor accepts, makes formatDistance throw a
        // NullPointerException here.
        if (distance == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        DistanceValue distanceValue = new DistanceValue(distance.doubleValue(), locale);
        DistanceValue.DistanceUnit unit = distanceValue.getUnit();
        // Drops trailing zeros and keeps at most two decimals: 3.0 shows as "3" and 1.256 as
        // "1.26".
        DecimalFormat displayFormat = new DecimalFormat("#.##");

        // The enum has only two values, so the default branch is reached only if a constant is
        // added to DistanceUnit.
        switch (unit) {
            case METRIC:
                double km = distanceValue.getKilometers();
                String kmDisplay = context.getResources()
                        .getQuantityString(R.plurals.store_detail_distance_kilometers, shownQuantity(km),
                                displayFormat.format(km));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(kmDisplay, "context.resources.getQua…lFormat.format(distance))");
                return kmDisplay;
            case IMPERIAL:
                double miles = distanceValue.getMiles();
                String milesDisplay = context.getResources()
                        .getQuantityString(R.plurals.store_detail_distance_miles, shownQuantity(miles),
                                displayFormat.format(miles));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(milesDisplay, "context.resources.getQua…lFormat.format(distance))");
                return milesDisplay;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // The plural form follows the number as shown with up to two decimals: a whole number picks
    // its own form, and a fraction such as 0.5 or 1.5 picks "other", as in "1.5 miles".
    private static int shownQuantity(double value) {
        // Rounds to two decimals first, so 0.999 becomes 1.0 and picks the "one" form to match the
        // "1" displayed, while 1.5 stays fractional and yields 2.
        double shown = Math.round(value * 100) / 100.0;
        return shown == Math.floor(shown) ? (int) shown : 2;
    }

    /**
     * Default-argument constructor: mask bit 2 replaces distance with 0.0 and bit 4 replaces
     * locale with Locale.getDefault(). For example, mask 6 applies both defaults; the marker
     * argument only keeps the signature distinct.
     */
    public DistanceFormatter(Context context, Double distance, Locale locale, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? Double.valueOf(0.0d) : distance, (mask & 4) != 0 ? Locale.getDefault() : locale);
    }
}
