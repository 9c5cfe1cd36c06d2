/*
 * Callback that CountryViewHolder fires when a country row is tapped.
 */
package com.norrarex.norrarex.countrylist;

import org.jetbrains.annotations.NotNull;

public interface CountryListener {

    void onCountrySelected(@NotNull com.hbb20.CCPCountry country);
}
