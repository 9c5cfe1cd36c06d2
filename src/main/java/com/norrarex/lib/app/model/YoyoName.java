/*
 * Holds a first and last name as an immutable Parcelable value that validates itself. Both parts
 * must be non-null at construction, and the combined full name is fixed then too. Equality and
 * hash use the two parts, and the parcel carries them in first-then-last order.
 */
package com.norrarex.lib.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class YoyoName implements Parcelable, Validatable {

	private final String firstName;

	private final String lastName;

	private final String fullName;

	public YoyoName(String firstName, String lastName) {
		Intrinsics.checkParameterIsNotNull(firstName, "firstName");
		Intrinsics.checkParameterIsNotNull(lastName, "lastName");

		this.firstName = firstName;
		this.lastName = lastName;
		this.fullName = firstName + " " + lastName;
	}

	public final String getFirstName() {
		return firstName;
	}

	public final String getLastName() {
		return lastName;
	}

	@Override
	public boolean isValid() {
		// Whitespace-only text counts as blank, so ("A", " ") is invalid; each part needs at least
		// one non-whitespace character.
		return !StringsKt.isBlank(firstName) && !StringsKt.isBlank(lastName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof YoyoName)) return false;

		YoyoName yoyoName = (YoyoName)other;
		return (Intrinsics.areEqual(firstName, yoyoName.firstName) && Intrinsics.areEqual(lastName, yoyoName.lastName));
	}

	@Override
	public int hashCode() {
		int result;

		String str1 = firstName;
		int i = (str1 != null ? str1.hashCode() : 0);
		String str2 = lastName;
		// The hash is 31 times the first-name hash plus the last-name hash, so swapping the two
		// names generally gives a different hash, in line with equals, which is order-sensitive.
		result = i * 31 + (str2 != null ? str2.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "YoyoName(firstName=" + firstName + ", lastName=" + lastName + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");

		parcel.writeString(firstName);
		parcel.writeString(lastName);
	}

	public static final class YoyoNameCreator implements Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");

			// Java evaluates arguments left to right, so the first read yields firstName,
			// mirroring the write order in writeToParcel.
			return new YoyoName(in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new YoyoName[size];
		}
	}

	public static final Creator CREATOR = new YoyoNameCreator();
}
