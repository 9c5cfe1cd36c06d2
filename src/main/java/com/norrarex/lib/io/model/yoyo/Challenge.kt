/*
 * Holds one challenge's text, conditions and progress counters, and converts it to and from an
 * Android Parcel. writeToParcel and Creator.createFromParcel must visit the nine fields in the
 * same order, because a Parcel is read back strictly in sequence.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Challenge(
    val id: String,
    val title: String,
    val description: String,
    val conditions: Array<String>,
    val event: String,
    val target: Int,
    val progress: Int,
    val points: Int,
    val isComplete: Boolean
) : Parcelable {

    val conditionsText: String
        get() = if (this.conditions.isEmpty()) {
            ""
        } else {
            // Joins the conditions with "# ", so ["a", "b"] becomes "a# b".
            this.conditions.joinToString(separator = "# ")
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.description)
        parcel.writeStringArray(this.conditions)
        parcel.writeString(this.event)
        parcel.writeInt(this.target)
        parcel.writeInt(this.progress)
        parcel.writeInt(this.points)
        // The Boolean is written as 1 or 0, and read back as true for any non-zero int.
        parcel.writeInt(if (this.isComplete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            // Each string read is asserted non-null with !!, so a null string in the Parcel throws
            // a NullPointerException.
            return Challenge(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
