/*
 * Mutable Parcelable description of a competition: retailer, type, name, description and terms
 * URL, all nullable. The fields carry @Expose, so a Gson instance set to use exposed fields only
 * reads and writes them. CompetitionEntry builds instances from JSON and embeds them in its own
 * parcel, so the layout written here is also part of that parcel.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Competition implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @Expose
    private Retailer retailer;
    @Expose
    private String type;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String termsAndConditionsUrl;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public Competition(Retailer retailer, String type, String name, String description, String termsAndConditionsUrl) {
        super();
        this.retailer = retailer;
        this.type = type;
        this.name = name;
        this.description = description;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
    
    // Kotlin default-arguments constructor: each set bit in mask selects the default value.
    public Competition(Retailer retailer, String type, String name, String description, String termsAndConditionsUrl, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to the five parameters in order, and each set bit replaces
        // that argument with null.
        this((mask & 1) != 0 ? (Retailer) null : retailer, (mask & 2) != 0 ? (String) null : type, (mask & 4) != 0 ? (String) null : name,
                (mask & 8) != 0 ? (String) null : description, (mask & 16) != 0 ? (String) null : termsAndConditionsUrl);
    }
    
    public final Retailer getRetailer() {
        return retailer;
    }
    
    public final void setRetailer(Retailer retailer) {
        this.retailer = retailer;
    }
    
    public final String getType() {
        return type;
    }
    
    public final void setType(String type) {
        this.type = type;
    }
    
    public final String getName() {
        return name;
    }
    
    public final void setName(String name) {
        this.name = name;
    }
    
    public final String getDescription() {
        return description;
    }
    
    public final void setDescription(String description) {
        this.description = description;
    }
    
    public final String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }
    
    public final void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
    
    /**
     * Mask 31 is 1+2+4+8+16, so every field starts as null.
     */
    public Competition() {
        this(null, null, null, null, null, 31, null);
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A 1 or 0 marker comes before the retailer so the reader knows whether a Retailer record
        // follows; without it, a null retailer could not be told apart on read.
        if (retailer != null) {
            parcel.writeInt(1);
            retailer.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // The four strings follow in a fixed order. writeString accepts null values, so they need
        // no markers.
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(termsAndConditionsUrl);
    }
    
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads the marker first, then the retailer only when the marker is nonzero, then the
            // strings in the order they were written. Java evaluates the arguments left to right,
            // which keeps that order.
            return new Competition(parcel.readInt() != 0 ? Retailer.CREATOR.createFromParcel(parcel) : null,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new Competition[size];
        }
    }
}
