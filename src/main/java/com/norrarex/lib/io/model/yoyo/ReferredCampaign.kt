/*
 * Describes a campaign a user was referred into. Gson maps it from JSON, and the "refereeReward"
 * and "imageUrl" keys are renamed to reward and imageURL. It is passed between Android components
 * as a Parcelable. The Creator reads values in exactly the order writeToParcel writes them, so any
 * field that is added or moved must change in both. Only reward carries a presence flag;
 * userProgress is written unconditionally because its type is non-null.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ReferredCampaign(
        @Expose @SerializedName("refereeReward") val reward: RewardReferralCampaign?,
        @Expose val retailerName: String?,
        @Expose val userProgress: UserReferredProgress,
        @Expose val campaignId: Int,
        @Expose val description: String?,
        @Expose val retailerId: Long,
        @Expose val title: String?,
        @Expose val subtitle: String?,
        @Expose @SerializedName("imageUrl") val imageURL: String?,
        @Expose val startDate: Date?,
        @Expose val endDate: Date?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Epoch milliseconds of startDate, or 0 when the date is absent, giving callers a number even
     * with no date.
     */
    internal val startDateLong: Long
        get() = startDate?.time ?: 0L

    /**
     * Same rule as startDateLong, applied to endDate.
     */
    internal val endDateLong: Long
        get() = endDate?.time ?: 0L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 comes before the nested reward data, and 0 alone means no reward; the reader's
        // let checks this flag before reading a reward.
        if (reward != null) {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(retailerName)
        userProgress.writeToParcel(parcel, 0)
        parcel.writeInt(campaignId)
        parcel.writeString(description)
        parcel.writeLong(retailerId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageURL)
        // Both dates are written as serialized objects, so a null date is read back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    class Creator : Parcelable.Creator<ReferredCampaign> {
        override fun createFromParcel(parcel: Parcel): ReferredCampaign {
            return ReferredCampaign(
                    parcel.readInt().let { if (it != 0) RewardReferralCampaign.CREATOR.createFromParcel(parcel) else null },
                    parcel.readString(),
                    UserReferredProgress.CREATOR.createFromParcel(parcel) as UserReferredProgress,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<ReferredCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
