/*
 * Immutable holder for a timezone ID, checked non-null when built; LocaleDataCombiner uses it as
 * the timezone of LocaleData. Equality and hash follow the ID alone, so updates with the same ID
 * compare equal.
 */
package com.norrarex.lib.io.provider;

import kotlin.jvm.internal.Intrinsics;

public final class TimezoneUpdate {

	private final String timezoneId;

	public TimezoneUpdate(String timezoneId) {
		Intrinsics.checkParameterIsNotNull(timezoneId, "timezoneId");
		this.timezoneId = timezoneId;
	}

	public final String getTimezoneId() {
		return timezoneId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TimezoneUpdate)) return false;

		TimezoneUpdate timezoneUpdate = (TimezoneUpdate)other;
		if (!Intrinsics.areEqual(timezoneId, timezoneUpdate.timezoneId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String str = timezoneId;
		return (str != null ? str.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "TimezoneUpdate(timezoneId=" + timezoneId + ")";
	}
}
