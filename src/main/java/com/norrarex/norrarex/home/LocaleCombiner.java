/*
 * Zip function used by updateResources. It takes announcements, the region name and a locale, and
 * returns the locale unchanged. The other two values only make zip wait until both requests have
 * emitted. One shared instance serves every call.
 */
package com.norrarex.norrarex.home;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.provider.LocaleData;

import io.reactivex.functions.Function3;

import java.util.List;
import com.norrarex.norrarex.R;

final class LocaleCombiner<T1, T2, T3, R> implements Function3 {
    public static final LocaleCombiner INSTANCE = new LocaleCombiner();

    @Override
    public Object apply(Object announcements, Object regionName, Object locale) {
        return combineLocale((List) announcements, (String) regionName, (LocaleData) locale);
    }

    public final LocaleData combineLocale(List<Announcement> announcements,
            String regionName, LocaleData locale) {
        return locale;
    }
}
