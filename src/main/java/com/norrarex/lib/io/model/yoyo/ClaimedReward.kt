/*
 * Holds one claimed reward with its dates, redemption limit, optional price adjustments and
 * product code groups, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order. Any field that is added, removed or moved must therefore change both
 * methods together. The Long getters give the dates as epoch milliseconds.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.Date

data class ClaimedReward(
    val id: Int,
    val name: String,
    val userId: Int,
    val barcode: String,
    val templatedId: Int,
    val createdAt: Date?,
    val updateAt: Date?,
    val redeemedAt: Date?,
    val startsAt: Date?,
    val expiresAt: Date?,
    val maximumRedemptions: Int,
    val discount: Double?,
    val fixedPrice: Double?,
    val fixedAmount: Double?,
    val includeExclude: String,
    val productCodeGroups: List<ProductCodeGroup>
) : Parcelable {

    // region GETTERS

    val createdAtLong: Long
        get() = createdAt?.time ?: 0L

    /**
     * Like the other Long getters, a null date maps to 0L, so a missing date reads the same as the
     * epoch; for example, a null updateAt gives 0L.
     */
    val updateAtLong: Long
        get() = updateAt?.time ?: 0L

    val redeemedAtLong: Long
        get() = redeemedAt?.time ?: 0L

    val startsAtLong: Long
        get() = startsAt?.time ?: 0L

    val expiresAtLong: Long
        get() = expiresAt?.time ?: 0L

    // endregion

    // region PARCELABLE

    companion object {
        /**
         * The static CREATOR field that Android looks up to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimedReward> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the writes here is the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        writeInt(userId)
        writeString(barcode)
        writeInt(templatedId)
        writeSerializable(createdAt)
        writeSerializable(updateAt)
        writeSerializable(redeemedAt)
        writeSerializable(startsAt)
        writeSerializable(expiresAt)
        writeInt(maximumRedemptions)

        // A nullable Double is written as a presence flag: 1 followed by the value, or only 0 when
        // it is null.
        discount?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)

        fixedPrice?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)

        fixedAmount?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)

        writeString(includeExclude)
        // The element count goes first so the reader knows how many groups follow.
        writeInt(productCodeGroups.size)
        for (productCodeGroup in productCodeGroups) {
            productCodeGroup.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<ClaimedReward> {
        override fun createFromParcel(parcel: Parcel): ClaimedReward = with(parcel) {
            val id = readInt()
            val name = readString()
            val userId = readInt()
            val barcode = readString()
            val templatedId = readInt()
            // A null Date written with writeSerializable comes back as null here.
            val createdAt = readSerializable() as Date?
            val updateAt = readSerializable() as Date?
            val redeemedAt = readSerializable() as Date?
            val startsAt = readSerializable() as Date?
            val expiresAt = readSerializable() as Date?
            val maximumRedemptions = readInt()
            // The flag is always consumed, and the double is read only when the flag is non-zero,
            // which keeps the later reads aligned.
            val discount = if (readInt() != 0) readDouble() else null
            val fixedPrice = if (readInt() != 0) readDouble() else null
            val fixedAmount = if (readInt() != 0) readDouble() else null
            val includeExclude = readString()
            val productCodeGroupSize = readInt()
            val mutableList = ArrayList<ProductCodeGroup>(productCodeGroupSize)
            repeat(productCodeGroupSize) {
                mutableList += parcelableCreator<ProductCodeGroup>().createFromParcel(parcel) as ProductCodeGroup
            }
            // A null name, barcode or includeExclude in the parcel makes the !! throw a
            // NullPointerException.
            return ClaimedReward(
                id, name!!, userId, barcode!!, templatedId, createdAt, updateAt,
                redeemedAt, startsAt, expiresAt, maximumRedemptions, discount,
                fixedPrice, fixedAmount, includeExclude!!, mutableList
            )
        }

        override fun newArray(i: Int): Array<ClaimedReward?> {
            return arrayOfNulls<ClaimedReward?>(i)
        }
    }

// endregion

}
