/*
 * Maps each location result to the support address for its country: Poland and Turkey get their
 * own partner addresses, and any other country gets the default address. getSupportEmail applies
 * it in multi-region apps.
 */
package com.norrarex.norrarex.connectivity.support;

import com.norrarex.lib.io.provider.LocaleData;

import io.reactivex.functions.Function;

final class CountrySupportEmailMapper<T, R> implements Function {

    public static final CountrySupportEmailMapper INSTANCE = new CountrySupportEmailMapper();

    public final Object apply(Object p1) {
        return emailForCountry((LocaleData) p1);
    }

    public final String emailForCountry(LocaleData it) {
        // Each case value is the String hash code of the code tested inside it, e.g. "PL" gives
        // 80*31+76 = 2556, and the equals check confirms the match.
        switch (it.getCountry().hashCode()) {
            case 2556:
                if (it.getCountry().equals("PL")) {
                    return "appsupport@partner-one.example";
                }
                break;
            case 2686:
                if (it.getCountry().equals("TR")) {
                    return "info@partner-two.example";
                }
        }

        return "support@app.example";
    }
}
