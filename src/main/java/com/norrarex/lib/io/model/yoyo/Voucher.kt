/*
 * Holds one voucher, filled from JSON through Gson and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back positionally in that same order, so the two must be changed together. Nullable
 * numbers and the nested redemption are preceded by a 1 or 0 presence flag. Computed getters
 * format the arrays and count the redemptions left. isValidVoucher decides validity from the
 * redemption type.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Three properties take JSON names that differ from their Kotlin names through SerializedName.
 * createdAt is an override required by MyActivityItem.
 */
data class Voucher(
    val id: Long,
    val name: String?,
    val retailerId: Long = 0,
    val maxRedemptions: Int = 0,
    val redemptions: Int = 0,
    val code: String? = null,
    val entityId: Long = 0,
    val terms: String? = null,
    val expiresAt: Date? = null,
    override val createdAt: Date?,
    val primaryColor: String? = null,
    val primaryLogoImage: String? = null,
    val secondaryLogoImage: String? = null,
    val retailerName: String? = null,
    val category: String? = null,
    val userName: String? = null,
    val primaryAssetUrl: String? = null,
    val secondaryAssetUrl: String? = null,
    val redeemedAt: Date? = null,
    val eventDate: Date? = null,
    @SerializedName("displayOutlets") val displayOutletsArray: Array<String>?,
    val campaignId: Int?,
    @SerializedName("attributes") val attributesArray: Array<String>?,
    @SerializedName("isAvailableForAllOutlets") val availableAllOutlets: Boolean,
    val brandName: String?,
    val brandColour: String?,
    val brandMessage: String?,
    val brandLogo: String?,
    val isValid: Boolean,
    val rewardScheme: String?,
    val canShare: Boolean,
    val fixedAmount: Double? = null,
    val currency: String? = null,
    val timerExpiresAt: Date? = null,
    val redemption: VoucherRedemption? = null
) : Parcelable, MyActivityItem {

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(inp: Parcel): Voucher {
            // Arguments are positional, so each read must match both the parameter at that
            // position and the write at the same step in writeToParcel. Dates come back through
            // readSerializable. Booleans are ints where nonzero means true. For campaignId,
            // fixedAmount and redemption, a flag int is read first, and the value is read only
            // when the flag is nonzero.
            return Voucher(
                inp.readLong(),
                inp.readString(),
                inp.readLong(),
                inp.readInt(),
                inp.readInt(),
                inp.readString(),
                inp.readLong(),
                inp.readString(),
                inp.readSerializable() as Date?,
                inp.readSerializable() as Date?,
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readSerializable() as Date?,
                inp.readSerializable() as Date?,
                inp.createStringArray(),
                if (inp.readInt() != 0) inp.readInt() else null,
                inp.createStringArray(),
                inp.readInt() != 0,
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readInt() != 0,
                inp.readString(),
                inp.readInt() != 0,
                if (inp.readInt() != 0) inp.readDouble() else null,
                inp.readString(),
                inp.readSerializable() as Date?,
                if (inp.readInt() != 0) VoucherRedemption.CREATOR.createFromParcel(inp) as VoucherRedemption else null
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelable lookup needs a static field named CREATOR, which JvmField exposes instead of a
     * companion getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }

    /**
     * Joins with a comma and space, so ["A", "B"] becomes "A, B". A null array gives an empty
     * string.
     */
    val displayOutlets: String
        get() = displayOutletsArray?.joinToString(", ") ?: ""

    val attributes: String
        get() = attributesArray?.joinToString(", ") ?: ""

    /**
     * True only when an attribute equals "nus-exclusive" exactly. A null array gives false.
     */
    val isNusLocked: Boolean
        get() = attributesArray?.contains("nus-exclusive") ?: false

    val hasRedemptionLimit: Boolean
        get() = maxRedemptions > 0

    /**
     * A maxRedemptions of 0 reports 1 left. Otherwise, for example, a max of 5 with 2 redemptions
     * gives 3.
     */
    val redemptionsLeft: Int
        get() = if (maxRedemptions == 0) 1 else (maxRedemptions - redemptions)

    val isReward: Boolean
        get() {
            // The comparison is case-sensitive. A null rewardScheme compares unequal, giving
            // false.
            return rewardScheme.equals("STAMP_CARD", false)
        }

    /**
     * These helpers turn a missing date into 0 milliseconds since the epoch.
     */
    internal val expiresAtLong: Long
        get() = expiresAt?.time ?: 0

    internal val createdAtLong: Long
        get() = createdAt?.time ?: 0

    internal val eventDateLong: Long
        get() = eventDate?.time ?: 0

    internal val redeemedAtLong: Long
        get() = redeemedAt?.time ?: 0

    internal val timerExpiresAtLong: Long
        get() = timerExpiresAt?.time ?: 0

    internal val isValidVoucher: Boolean
        get() {
            // For TIMER, redeemedAt plus countdown times 1000 is compared with timerExpiresAt. For
            // example, 10000 plus 60 times 1000 gives 70000, which is at most 80000, so the result
            // is true. Otherwise the result falls back to isValid. A missing date or countdown
            // counts as 0. CASHBACK is always false. A null redemption, or any other type, uses
            // isValid.
            return when (redemption?.type) {
                RedemptionType.TIMER -> {
                    (redeemedAt?.time ?: 0) + ((redemption?.countdown ?: 0) * 1000) <= (timerExpiresAt?.time ?: 0) || isValid
                }
                RedemptionType.CASHBACK -> false
                else -> isValid
            }
        }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)

        parcel.writeLong(retailerId)
        parcel.writeInt(maxRedemptions)
        parcel.writeInt(redemptions)

        parcel.writeString(code)
        parcel.writeLong(entityId)
        parcel.writeString(terms)
        parcel.writeSerializable(expiresAt)
        parcel.writeSerializable(createdAt)

        parcel.writeString(primaryColor)
        parcel.writeString(primaryLogoImage)
        parcel.writeString(secondaryLogoImage)
        parcel.writeString(retailerName)
        parcel.writeString(category)
        parcel.writeString(userName)

        parcel.writeString(primaryAssetUrl)
        parcel.writeString(secondaryAssetUrl)

        parcel.writeSerializable(redeemedAt)
        parcel.writeSerializable(eventDate)

        parcel.writeStringArray(displayOutletsArray)
        // A presence flag comes first so that the reader knows whether an int follows.
        if (campaignId != null) {
            parcel.writeInt(1)
            parcel.writeInt(campaignId)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeStringArray(attributesArray)

        // Each boolean is written as 1 or 0 to match the readInt() != 0 checks.
        parcel.writeInt(if (availableAllOutlets) 1 else 0)
        parcel.writeString(brandName)
        parcel.writeString(brandColour)
        parcel.writeString(brandMessage)
        parcel.writeString(brandLogo)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(rewardScheme)
        parcel.writeInt(if (canShare) 1 else 0)

        if (fixedAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(fixedAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeSerializable(timerExpiresAt)

        if (redemption != null) {
            parcel.writeInt(1)
            // The nested object writes itself inline after its flag. The reader rebuilds it
            // through VoucherRedemption.CREATOR.
            redemption.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

    }
}
