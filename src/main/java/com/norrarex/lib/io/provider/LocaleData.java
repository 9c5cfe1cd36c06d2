/*
 * Immutable triple of country, language and timezone ID that serves as a locale snapshot, with
 * value equality over all three. The three-argument constructor rejects null. The no-argument and
 * bit-mask constructors fill chosen slots from the device's default Locale and TimeZone at
 * construction time, so later device changes do not affect an existing object.
 */
package com.norrarex.lib.io.provider;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleData {

	private final String country;

	private final String language;

	private final String timezone;

	public final String getCountry() {
		return country;
	}

	public final String getLanguage() {
		return language;
	}

	public final String getTimezone() {
		return timezone;
	}

	public LocaleData(String country, String language, String timezone) {
		Intrinsics.checkParameterIsNotNull(country, "country");
		Intrinsics.checkParameterIsNotNull(language, "language");
		Intrinsics.checkParameterIsNotNull(timezone, "timezone");
		this.country = country;
		this.language = language;
		this.timezone = timezone;
	}

	public LocaleData() {
		// 7 is binary 111, so all three slots come from device defaults and the null arguments are
		// never used; a device set to English in Britain could yield ("GB", "en",
		// "Europe/London").
		this(null, null, null, 7, null);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof LocaleData)) return false;

		LocaleData localeData = (LocaleData)other;
		return (Intrinsics.areEqual(country, localeData.country) && Intrinsics.areEqual(language, localeData.language) && Intrinsics.areEqual(timezone, localeData.timezone));
	}

	@Override
	public int hashCode() {
		int result;

		String str1 = country;
		int i1 = (str1 != null ? str1.hashCode() : 0);
		String str2 = language;
		int i2 = (str2 != null ? str2.hashCode() : 0);
		// The hash is (h(country)*31 + h(language))*31 + h(timezone).
		result = ((i1 * 31 + i2) * 31);
		String str3 = timezone;
		result += (str3 != null ? str3.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "LocaleData(country=" + country + ", language=" + language + ", timezone=" + timezone + ")";
	}

	// Each set bit of _default replaces the matching argument with the device default.
	public LocaleData(String country, String language, String timezone, int _default, DefaultConstructorMarker how) {
		// For example, _default 2 with ("FR", null, "Europe/Paris") keeps FR and Europe/Paris and
		// takes the device language. A null left in a slot whose bit is clear fails the
		// three-argument constructor's check.
		this((_default & 1) != 0 ? defaultCountry() : country,
				(_default & 2) != 0 ? defaultLanguage() : language,
				(_default & 4) != 0 ? defaultTimezone() : timezone);
	}

	private static String defaultCountry() {
		Locale locale = Locale.getDefault();
		Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
		String country = locale.getCountry();
		Intrinsics.checkExpressionValueIsNotNull(country, "Locale.getDefault().country");
		return country;
	}

	private static String defaultLanguage() {
		Locale locale = Locale.getDefault();
		Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
		String language = locale.getLanguage();
		Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
		return language;
	}

	private static String defaultTimezone() {
		TimeZone zone = TimeZone.getDefault();
		Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
		String timezone = zone.getID();
		Intrinsics.checkExpressionValueIsNotNull(timezone, "TimeZone.getDefault().id");
		return timezone;
	}
}
