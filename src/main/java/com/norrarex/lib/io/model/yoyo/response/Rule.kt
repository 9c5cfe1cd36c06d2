/*
 * Holds an optional start and end date read from JSON, and makes them Parcelable by hand so a Rule
 * can be passed inside Android parcels.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

data class Rule(
        @Expose
        val start: Date?,
        @Expose
        val end: Date?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Both dates are written as Serializable, nulls included, and createFromParcel must read
        // them back in this same order.
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
    }

    class Creator : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)
        }

        /**
         * Returns an array of nulls of the requested size, which Parcelable.Creator requires when
         * typed arrays are read.
         */
        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = Creator()
    }
}
