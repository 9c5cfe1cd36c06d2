/*
 * Carries a retailer's space plus its point, voucher and stamp counts. writeToParcel parcels each
 * field through writeValue, and CREATOR reads them back with readValue in the same order, casting
 * each to its nullable type.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class RetailerLoyaltyStats(
        @Expose
        val retailerSpace: RetailerSpace?,
        @Expose
        val points: Int?,
        @Expose
        val vouchers: Int?,
        @Expose
        val stamps: Int?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RetailerLoyaltyStats> = object : Parcelable.Creator<RetailerLoyaltyStats> {

            // The reads must follow writeToParcel's order: space, points, vouchers, stamps.
            override fun createFromParcel(source: Parcel): RetailerLoyaltyStats {
                return RetailerLoyaltyStats(
                        source.readValue(RetailerSpace::class.java.classLoader) as RetailerSpace?,
                        source.readValue(Int::class.java.classLoader) as Int?,
                        source.readValue(Int::class.java.classLoader) as Int?,
                        source.readValue(Int::class.java.classLoader) as Int?)
            }

            override fun newArray(size: Int) =
                    arrayOfNulls<RetailerLoyaltyStats>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag before the value, and readValue uses that tag to restore
        // it, null included.
        dest.writeValue(retailerSpace)
        // Counts are written with writeValue too, so a null count is kept as null.
        dest.writeValue(points)
        dest.writeValue(vouchers)
        dest.writeValue(stamps)
    }
}
