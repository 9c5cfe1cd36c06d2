/*
 * Lists the supported countries with their two-letter codes and finds one by code, returning an
 * arrow Option rather than null.
 */
package com.norrarex.norrarex.utils;

public enum Country {
    UnitedKingdom("GB"),
    Poland("PL");
    public static final Companion Companion = new Companion();
    private final String countryCode;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Finds the Country with the given country code, empty if there is none
         */
        public final arrow.core.Option<Country> fromCountryCode(String country) {
            Country value;
            Country[] values = Country.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    value = values[i];
                    // The comparison is exact and case-sensitive: "GB" finds UnitedKingdom, but
                    // "gb" or a null code matches nothing, and the loop then ends with value null,
                    // which toOption turns into an empty Option.
                    if (value.getCountryCode().equals(country)) {
                        break;
                    }
                    i++;
                } else {
                    value = null;
                    break;
                }
            }
            return arrow.core.OptionKt.toOption(value);
        }
    }

    private Country(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }
}
