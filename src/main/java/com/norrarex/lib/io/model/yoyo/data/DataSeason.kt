/*
 * Wraps an optional Season as both Data and Parcelable, writing a presence flag ahead of the
 * season so that a null season survives the parcel round trip.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.Season

data class DataSeason(val season: Season?) : Parcelable, Data {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flags whether a season follows
        if (season != null) {
            parcel.writeInt(1)
            season?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DataSeason> {
        /**
         * Reads the flag first, in the order writeToParcel wrote it: 0 gives a null season, and
         * any other value parses the Season that follows.
         */
        override fun createFromParcel(`in`: Parcel) =
                DataSeason(
                        if (`in`.readInt() != 0) Season.CREATOR.createFromParcel(`in`) else null)

        override fun newArray(size: Int): Array<DataSeason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSeason> = Creator()
    }
}
