/*
 * Wraps an email address string as a Parcelable value that can check its own format. The
 * constructor rejects null and compiles a case-insensitive pattern for each instance. isValid
 * rejects blank text first and then requires the whole address to match, and isInvalid negates
 * that result through the Validatable helper. Equality, hash and parcel content depend on the
 * address alone.
 */
package com.norrarex.lib.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class YoyoEmail implements Parcelable, Validatable {

	private final Pattern pattern;

	private final String address;

	public YoyoEmail(String address) {
		Intrinsics.checkParameterIsNotNull(address, "address");
		this.address = address;

		// Requires a dot-separated local part, '@', at least one dot-ended label and a final
		// label, with each label starting and ending with a letter or digit; a local part "a..b"
		// fails for its empty atom, and a bare domain "localhost" fails because it has no dot.
		pattern = Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", Pattern.CASE_INSENSITIVE);
	}

	public final String getAddress() {
		return address;
	}

	public boolean isInvalid() {
		return Validatable.ValidatableHelper.isInvalid(this);
	}

	@Override
	public boolean isValid() {
		if (StringsKt.isBlank(address)) {
			return false;
		} else {
			return pattern.matcher(address).matches();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof YoyoEmail)) return false;

		YoyoEmail yoyoEmail = (YoyoEmail)other;
		if (!Intrinsics.areEqual(address, yoyoEmail.address)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String str = address;
		return (str != null ? str.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "YoyoEmail(address=" + address + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");

		parcel.writeString(address);
	}

	public static final class YoyoEmailCreator implements Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");

			// Reads back the single string that writeToParcel wrote.
			return new YoyoEmail(in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new YoyoEmail[size];
		}
	}

	public static final Creator CREATOR = new YoyoEmailCreator();
}
