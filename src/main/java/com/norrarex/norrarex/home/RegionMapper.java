/*
 * Maps a LocaleData to an Option of Country through Country.Companion.fromCountryCode on its
 * country code. loadRegionResources uses it as its map step, and selectImage shows the default
 * logo for None. One shared instance serves every call.
 */
package com.norrarex.norrarex.home;

import arrow.core.Option;

import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.norrarex.utils.Country;

import io.reactivex.functions.Function;
import com.norrarex.norrarex.R;

final class RegionMapper<T, R> implements Function {
    public static final RegionMapper INSTANCE = new RegionMapper();

    @Override
    public Object apply(Object it) {
        return mapToRegion((LocaleData) it);
    }

    public final Option<Country> mapToRegion(LocaleData it) {
        return Country.Companion.fromCountryCode(it.getCountry());
    }
}
