/*
 * Request body for a position. Latitude and longitude are sent under the JSON keys lat and long,
 * and the optional accuracy under horizontal_accuracy.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BodyLocation {
    @SerializedName("lat")
    @Expose
    private final double latitude;

    @SerializedName("long")
    @Expose
    private final double longitude;

    /**
     * Boxed so it can be absent. Under Gson's default settings, a null value leaves
     * horizontal_accuracy out of the JSON.
     */
    @SerializedName("horizontal_accuracy")
    @Expose
    @Nullable
    private final Double accuracy;

    public BodyLocation(double latitude, double longitude, @Nullable Double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Nullable
    public final Double getAccuracy() {
        return this.accuracy;
    }
}
