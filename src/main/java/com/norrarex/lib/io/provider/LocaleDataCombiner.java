/*
 * Joins one location, language and timezone update into LocaleData, taking the location's country
 * code, the language string and the timezone ID, and rejects any null input. The stateless shared
 * INSTANCE serves every combineLatest call.
 */
package com.norrarex.lib.io.provider;

import io.reactivex.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

final class LocaleDataCombiner<T1, T2, T3, R> implements Function3<YoyoLocation, LanguageUpdate, TimezoneUpdate, LocaleData> {

	@Override
	public final LocaleData apply(YoyoLocation location, LanguageUpdate language, TimezoneUpdate timezone) {
		Intrinsics.checkParameterIsNotNull(location, "location");
		Intrinsics.checkParameterIsNotNull(language, "language");
		Intrinsics.checkParameterIsNotNull(timezone, "timezone");
		return new LocaleData(location.getCountryCode(), language.getLanguage(), timezone.getTimezoneId());
	}

	public static final LocaleDataCombiner INSTANCE = new LocaleDataCombiner();

}
