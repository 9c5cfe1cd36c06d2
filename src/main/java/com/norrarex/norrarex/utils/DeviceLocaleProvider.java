/*
 * Supplies locale data to callers of LocationRepository from the device itself rather than from a
 * position fix. The constructor reads country, language and time zone ID from the JVM defaults
 * once, so getCurrentResult returns that same snapshot for the object's whole life, even if the
 * device settings change later. getLocationResults hands back the stream of a LocaleDataRepository
 * built on the same context, shared between subscribers, while getLocationUpdates emits nothing.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.lib.io.provider.LocaleData;
import com.norrarex.lib.io.provider.LocaleDataRepository;
import com.norrarex.lib.io.provider.LocaleDataSource;
import com.norrarex.norrarex.services.LocationRepository;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceLocaleProvider implements LocationRepository {
    private final LocaleDataSource localeProvider;
    private final LocaleData localeInfo;
    private final Context context;

    @Override
    public Observable<LocaleData> getLocationResults() {
        // share() lets several subscribers use one upstream subscription, which starts with the
        // first subscriber and is disposed once the last one leaves.
        Observable<LocaleData> share = localeProvider
                .getLocaleData()
                .share();

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(share, "localeProvider\n         …ed()\n            .share()");
        return share;
    }

    @Override
    public LocaleData getCurrentResult() {
        return localeInfo;
    }

    @Override
    public Observable<ValueHolder> getLocationUpdates() {
        // Completes at once with no items, so a subscriber waiting here only ever receives
        // onComplete.
        Observable<ValueHolder> empty = Observable.empty();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        return empty;
    }

    public DeviceLocaleProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Built before localeInfo, but it does not depend on it; the two sources are independent.
        localeProvider = new LocaleDataRepository(this.context);

        Locale locale = Locale.getDefault();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locale, "it");
        String country = locale.getCountry();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(country, "it.country");
        String language = locale.getLanguage();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(language, "it.language");
        TimeZone timeZone = TimeZone.getDefault();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
        String id = timeZone.getID();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "TimeZone.getDefault().id");
        // LocaleData takes its arguments by position (country, language, zone ID), so swapping two
        // of these would silently swap the fields.
        localeInfo = new LocaleData(country, language, id);
    }
}
