/*
 * Display steps a CountryBinder drives on a country row, implemented by CountryViewHolder.
 */
package com.norrarex.norrarex.countrylist;

import org.jetbrains.annotations.NotNull;

public interface CountryView {

    void setFlagIcon(int icon);

    void setCountryName(@NotNull String countryName);

    void setCountryClickListener(@NotNull com.hbb20.CCPCountry country);

    void showSelected();

    void hideSelected();
}
