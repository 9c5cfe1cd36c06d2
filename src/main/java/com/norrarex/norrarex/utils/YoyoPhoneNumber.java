/*
 * Wraps a full phone number string so it can pass through a Parcel and be checked for validity.
 * isValid from Validatable hands off to isFormatValid. Writing puts the one string into the
 * parcel, and reading it back through CREATOR rebuilds the number, turning a null string into an
 * empty one. Equality and the hash code depend only on the number text.
 */
package com.norrarex.norrarex.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.lib.app.model.Validatable;

public final class YoyoPhoneNumber
        implements Parcelable,
        Validatable {
    /**
     * Parcelable requires a public static CREATOR; the marker argument only leads to the private
     * constructor.
     */
    public static final PhoneNumberCreator CREATOR = new PhoneNumberCreator(null);
    private final String fullNumber;

    public YoyoPhoneNumber(String fullNumber) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fullNumber, "fullNumber");
        this.fullNumber = fullNumber;
    }

    public final String getFullNumber() {
        return this.fullNumber;
    }

    @Override
    public boolean isValid()
    {
        return isFormatValid();
    }

    // Valid when the number carries an international "+" prefix and more than four characters.
    public boolean isFormatValid() {
        // The "+" can appear anywhere: "+4412" has five characters and passes, "+441" fails on
        // length, and "123456" fails because it has no "+".
        return kotlin.text.StringsKt.contains(this.fullNumber, "+", false) && this.fullNumber.length() > 4;
    }

    public YoyoPhoneNumber(Parcel parcel) {
        // The string is read before delegating, so reads must mirror writeToParcel, which writes
        // only this one string.
        this(YoyoPhoneNumber.readFullNumber(parcel));
    }

    private static String readFullNumber(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String string = parcel.readString();
        if (string == null) {
            // A null from the parcel becomes "", which fails isFormatValid instead of failing the
            // constructor's non-null check.
            string = "";
        }
        return string;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.fullNumber);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof YoyoPhoneNumber) {
                YoyoPhoneNumber yoyoPhoneNumber = (YoyoPhoneNumber) object;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.fullNumber, yoyoPhoneNumber.fullNumber)) {
                    return true;
                }

            }

        } else {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String string = this.fullNumber;
        return string != null ? string.hashCode() : 0;
    }

    public final String toString() {
        return "YoyoPhoneNumber(fullNumber=" + this.fullNumber + ")";
    }

    public static final class PhoneNumberCreator
            implements Parcelable.Creator {
        private PhoneNumberCreator() {
        }

        public PhoneNumberCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newPhoneNumberArray(size);
        }

        public final YoyoPhoneNumber fromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new YoyoPhoneNumber(parcel);
        }

        public final YoyoPhoneNumber[] newPhoneNumberArray(int size) {
            return new YoyoPhoneNumber[size];
        }
    }

}
