/*
 * A transaction record that Gson builds from JSON, with the id, stampsCount and pointsCount keys
 * mapped onto renamed properties, and that Android can pass between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel write and read the fourteen fields in one fixed
 * order, so any field added, removed or moved in one must be changed the same way in the other.
 * Null numbers are written as zero.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Transaction(
        @SerializedName("id") @Expose val _id: Long,
        @Expose val type: String?,
        @Expose override val createdAt: Date?,
        @Expose val name: String?,
        @Expose val description: String?,
        @Expose val value: Double?,
        @Expose val currency: String?,
        @Expose val status: String?,
        @Expose val reference: String?,
        @Expose val invoiceNumber: String?,
        @Expose val vouchersRedeemed: Int? = 0,
        @Expose @SerializedName("stampsCount") val stampCount: Int? = 0,
        @Expose @SerializedName("pointsCount") val pointCount: Int? = 0,
        @Expose val retailerId: Int? = 0) : Parcelable, MyActivityItem {

    companion object {
        const val DEFAULT_ORDER_BY = "_id DESC"

        @JvmField val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction {
                val _id = source.readLong()
                val type = source.readString()
                val createdAtMillis = source.readLong()
                var createdAt: Date? = null
                // Zero is what getCreatedAtLong writes for a null date, so a null createdAt comes
                // back as null. A Date at exactly epoch millisecond 0 would also come back as
                // null.
                if (createdAtMillis != 0L) {
                    createdAt = Date(createdAtMillis)
                }
                val name = source.readString()
                val description = source.readString()
                // The Double has no null marker, so a null value written as 0.0 comes back as 0.0,
                // not null. The four Int counts below behave the same way.
                val value = source.readDouble()
                val currency = source.readString()
                val status = source.readString()
                val reference = source.readString()
                val invoiceNumber = source.readString()
                val vouchersRedeemed = source.readInt()
                val stampCount = source.readInt()
                val pointCount = source.readInt()
                val retailerId = source.readInt()
                return Transaction(_id, type, createdAt, name, description, value, currency, status, reference,
                        invoiceNumber, vouchersRedeemed, stampCount, pointCount, retailerId)
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getId(): Long? {
        return _id
    }

    /**
     * Returns createdAt in epoch milliseconds, or 0 when it is null, which createFromParcel reads
     * back as no date.
     */
    internal fun getCreatedAtLong(): Long {
        return createdAt?.time ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(getId() ?: 0)
        dest.writeString(type)
        dest.writeLong(getCreatedAtLong())
        dest.writeString(name)
        dest.writeString(description)
        dest.writeDouble(value ?: 0.0)
        dest.writeString(currency)
        dest.writeString(status)
        dest.writeString(reference)
        dest.writeString(invoiceNumber)
        dest.writeInt(vouchersRedeemed ?: 0)
        dest.writeInt(stampCount ?: 0)
        dest.writeInt(pointCount ?: 0)
        dest.writeInt(retailerId ?: 0)
    }
}
