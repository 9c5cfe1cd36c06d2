/*
 * Holds a distance in kilometres together with the locale that decides its display unit. getMiles
 * converts on each call using 1.609344 km per mile, so 16.09344 km gives 10.0 miles. getUnit maps
 * only the country codes US, MM, LR and GB to IMPERIAL.
 */
package com.norrarex.norrarex.utils;

import java.util.Locale;

final class DistanceValue {
    private final double kilometers;
    private final Locale locale;

    public final double getMiles() {
        return this.kilometers / 1.609344d;
    }

    public final double getKilometers() {
        return this.kilometers;
    }

    public DistanceValue(double kilometers, Locale locale) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.kilometers = kilometers;
        this.locale = locale;
    }

    public enum DistanceUnit {
        IMPERIAL,
        METRIC
    }

    public final DistanceUnit getUnit() {
        String country = locale.getCountry();
        if (country != null) {
            // String switch in expanded form: the hash code narrows the candidates and each equals
            // call confirms the exact code, so a colliding string still falls through to METRIC.
            int hashCode = country.hashCode();
            if (hashCode != 2267) {
                if (hashCode != 2438) {
                    if (hashCode != 2464) {
                        if (hashCode == 2718 && country.equals("US")) {
                            return DistanceUnit.IMPERIAL;
                        }
                    } else if (country.equals("MM")) {
                        return DistanceUnit.IMPERIAL;
                    }
                } else if (country.equals("LR")) {
                    return DistanceUnit.IMPERIAL;
                }
            } else if (country.equals("GB")) {
                return DistanceUnit.IMPERIAL;
            }
        }
        // Any other country, including an empty code, is metric.
        return DistanceUnit.METRIC;
    }
}
