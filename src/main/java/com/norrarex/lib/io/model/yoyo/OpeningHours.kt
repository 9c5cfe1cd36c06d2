/*
 * Records whether a place is open now, plus its Period entries. It is parcelled as the flag, then
 * the count, then each Period in turn. The Creator reads in that same order and uses the count to
 * know how many Period records to take.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.response.Period
import java.util.ArrayList

data class OpeningHours(
    val openNow: Boolean,
    val periods: List<Period>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (openNow) 1 else 0)
        parcel.writeInt(periods.size)
        periods.forEach { period: Period ->
            period.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
    }

    class Creator : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            // Any nonzero int reads as true, which matches the 1 or 0 written above.
            val isOpenNow = parcel.readInt() != 0
            val openingPeriodsCount = parcel.readInt()
            // The list is sized to the count up front; with a count of 0 the loop is skipped and
            // the list stays empty.
            val periods: MutableList<Period> = ArrayList(openingPeriodsCount)
            for (i in 0 until openingPeriodsCount) {
                periods.add(
                    Period.CREATOR.createFromParcel(parcel)
                )
            }
            return OpeningHours(isOpenNow, periods)
        }

        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }
}
