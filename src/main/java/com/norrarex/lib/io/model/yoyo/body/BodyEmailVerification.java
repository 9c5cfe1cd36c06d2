/*
 * Holds an email address and an optional verification type, and can be passed between Android
 * components as a Parcelable. writeToParcel writes email and then type, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.norrarex.lib.io.model.yoyo.body;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyEmailVerification implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BodyEmailVerification.Creator();
    @NotNull
    private final String email;
    @Nullable
    private final String type;

    public BodyEmailVerification(@NotNull String email, @Nullable String type) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
        this.type = type;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    /**
     * Bit 2 of mask replaces type with null, so mask 2 builds a body that holds only an email.
     */
    public BodyEmailVerification(@NotNull String email, String type, int mask, DefaultConstructorMarker marker) {
        this(email, (mask & 2) != 0 ? (String) null : type);
    }

    @Nullable
    public final String getType() {
        return this.type;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.email);
        parcel.writeString(this.type);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // If the first string read from the parcel is null, it fails the email check in the
            // constructor and throws.
            return new BodyEmailVerification(in.readString(), in.readString());
        }

        @NotNull
        public final Object[] newArray(int size) {
            return new BodyEmailVerification[size];
        }
    }
}
