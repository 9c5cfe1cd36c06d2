/*
 * Carries a device token together with a fixed type of "google", and can be parceled. Only the
 * token is written to the parcel. The Creator rebuilds through the constructor, which sets the
 * type again, so both fields survive a round trip.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceToken implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @Expose
    private final String token;
    @Expose
    private final String type;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public DeviceToken(String token) {
        super();
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.token = token;
        // Set here rather than taken as an argument, so every instance has the same type.
        type = "google";
    }
    
    public final String getToken() {
        return token;
    }
    
    public final String getType() {
        return type;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(token);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A null string read back fails the constructor's null check.
            return new DeviceToken(parcel.readString());
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new DeviceToken[size];
        }
    }
}
