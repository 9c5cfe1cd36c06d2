/*
 * Immutable holder for a language string, checked non-null when built; LocaleDataCombiner copies
 * it into LocaleData. Equality and hash follow the string alone, so updates with the same language
 * compare equal.
 */
package com.norrarex.lib.io.provider;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageUpdate {

	private final String language;

	public LanguageUpdate(String language) {
		Intrinsics.checkParameterIsNotNull(language, "language");
		this.language = language;
	}

	public final String getLanguage() {
		return language;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof LanguageUpdate)) return false;

		LanguageUpdate languageUpdate = (LanguageUpdate)other;
		if (!Intrinsics.areEqual(language, languageUpdate.language)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String str = language;
		return (str != null ? str.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "LanguageUpdate(language=" + language + ")";
	}
}
