/*
 * Describes the transaction behind a feedback (its time, retailer, outlet, amount and currency) as
 * a Parcelable mapped by Gson. writeToParcel and CREATOR walk the six fields in one shared order:
 * id, time, retailer name, outlet name, amount, currency.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

data class UserFeedbackTransaction(
    @Expose
    val id: Long,
    @Expose
    val transactedAt: Date?,
    @Expose
    val retailerName: String,
    @Expose
    val outletName: String,
    @Expose
    val amount: Double,
    @Expose
    val currency: String
) : Parcelable {

    /**
     * Gives the transaction time in epoch milliseconds, or 0 when transactedAt is null.
     */
    private val transactedAtLong: Long
        get() = transactedAt?.time ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        // The date is stored through Java serialization, which also carries a null, so
        // readSerializable returns null for a missing time.
        writeSerializable(transactedAt)
        writeString(retailerName)
        writeString(outletName)
        writeDouble(amount)
        writeString(currency)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeedbackTransaction> {
            override fun createFromParcel(parcel: Parcel) = UserFeedbackTransaction(
                with(parcel) {
                    readLong()
                },
                with(parcel) {
                    readSerializable() as Date?
                },
                with(parcel) {
                    readString()
                },
                with(parcel) {
                    readString()
                },
                with(parcel) {
                    readDouble()
                },
                with(parcel) {
                    readString()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFeedbackTransaction?>(size)
        }
    }
}
