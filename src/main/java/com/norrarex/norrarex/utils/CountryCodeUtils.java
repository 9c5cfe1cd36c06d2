package com.norrarex.norrarex.utils;

/** Country checks on the ISO name codes of the country picker (which gives them in lower case). */
public final class CountryCodeUtils {
    private CountryCodeUtils() {
    }

    /** True when the picked country is not the United Kingdom. */
    public static boolean isNonUkCountry(String nameCode) {
        return !Country.UnitedKingdom.getCountryCode().equalsIgnoreCase(nameCode);
    }
}
