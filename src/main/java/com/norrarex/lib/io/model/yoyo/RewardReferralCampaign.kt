/*
 * Holds a referral reward campaign that is built from a Gson JSON object and passed between
 * Android components as a Parcel. The fields travel in a fixed order: two strings, the quantity,
 * then the optional flag. writeToParcel and CREATOR must keep that order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

data class RewardReferralCampaign(
    @Expose val type: String?,
    @Expose val name: String?,
    @Expose val quantity: Int,
    @Expose val rewardImmediately: Boolean?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardReferralCampaign> {
            override fun createFromParcel(source: Parcel): RewardReferralCampaign {
                return RewardReferralCampaign(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    if (source.readInt() != 0) source.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<RewardReferralCampaign?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null json or a missing key gives null strings, a null flag and a quantity of 0 instead
         * of failing.
         */
        internal fun fromJson(json: JsonObject?): RewardReferralCampaign {
            return RewardReferralCampaign(
                json?.get("type")?.asStringOrNull(),
                json?.get("name")?.asStringOrNull(),
                json?.get("quantity")?.asInt ?: 0,
                json?.get("rewardImmediately")?.asBoolean
            )
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.name)
        dest.writeInt(this.quantity)
        // Copied to a local so the null check can smart-cast. For example, true is written as 1,
        // 1; false as 1, 0; null as a single 0.
        val rewardImmediately = this.rewardImmediately
        if (rewardImmediately != null) {
            dest.writeInt(1)
            dest.writeInt(if (rewardImmediately) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
