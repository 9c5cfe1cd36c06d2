/*
 * Immutable Parcelable pairing a barcode string with a numeric id, both exposed to Gson; the
 * constructor rejects a null barcode.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyCode implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @Expose
    private final String barcode;
    @Expose
    private final int id;

    @Override
    public int describeContents() {
        return 0;
    }
    
    public LoyaltyCode(String barcode, int id) {
        super();
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        this.barcode = barcode;
        this.id = id;
    }
    
    public final String getBarcode() {
        return barcode;
    }
    
    public final int getId() {
        return id;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Barcode goes first, then id. The Creator reads them back in the same order, so swapping
        // either side corrupts both values.
        parcel.writeString(barcode);
        parcel.writeInt(id);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so readString runs before readInt, matching
            // the write order. A null barcode fails the constructor check.
            return new LoyaltyCode(parcel.readString(), parcel.readInt());
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new LoyaltyCode[size];
        }
    }
}
