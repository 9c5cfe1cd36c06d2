/*
 * Holds a password string as a Parcelable value whose only validity rule is a minimum length of
 * eight characters. The constructor rejects null. Equality, hash and parcel content depend on the
 * code alone, and isInvalid negates isValid through the Validatable helper.
 */
package com.norrarex.lib.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class YoyoPassword implements Parcelable, Validatable {

	@SuppressWarnings("FieldCanBeLocal")
	private final int minLength = 8;

	private final String code;

	public YoyoPassword(String code) {
		Intrinsics.checkParameterIsNotNull(code, "code");
		this.code = code;
	}

	public final String getCode() {
		return code;
	}

	public boolean isInvalid() {
		return Validatable.ValidatableHelper.isInvalid(this);
	}

	@Override
	public boolean isValid() {
		// Counts UTF-16 chars with no character-class rule: "abcdefg" (7) fails, while "abcdefgh"
		// (8) passes, as do eight spaces.
		return code.length() >= minLength;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof YoyoPassword)) return false;

		YoyoPassword yoyoPassword = (YoyoPassword)other;
		if (!Intrinsics.areEqual(code, yoyoPassword.code)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String str = code;
		return (str != null ? str.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "YoyoPassword(code=" + code + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(code);
	}

	public static final class YoyoPasswordCreator implements Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");

			// Reads the one string that writeToParcel wrote, so the parcel must hold exactly that
			// layout.
			return new YoyoPassword(in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new YoyoPassword[size];
		}
	}

	public static final Creator CREATOR = new YoyoPasswordCreator();
}
