/*
 * Wraps one ClaimedReward so it can be passed as Data and through a Parcel. The parcel holds
 * nothing but the reward's own form.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.ClaimedReward

data class DataClaimSeasonReward(val reward: ClaimedReward) : Parcelable, Data {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates all writing to the reward with flags 0, so this parcel layout is exactly
        // ClaimedReward's.
        reward.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<DataClaimSeasonReward> {
        override fun createFromParcel(parcel: Parcel) = DataClaimSeasonReward(parcel)

        override fun newArray(size: Int): Array<DataClaimSeasonReward?> = arrayOfNulls(size)
    }

    /**
     * Reading mirrors writeToParcel by handing the whole parcel to ClaimedReward's creator.
     */
    private constructor(parcel: Parcel) : this(ClaimedReward.CREATOR.createFromParcel(parcel))
}
