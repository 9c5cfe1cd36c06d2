/*
 * Groups challenges under a name, with optional start and expiry dates and point totals, and makes
 * the group parcelable. The dates travel as Serializable values. The challenges are written as a
 * count followed by each challenge's own fields, using Challenge.writeToParcel and
 * Challenge.CREATOR, so reading the group depends on Challenge's field order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ChallengeGroup(
    val name: String,
    val startsAt: Date?,
    val expiresAt: Date?,
    val points: Int,
    val completedChallenges: Int,
    val challenges: List<Challenge>
) : Parcelable {

    /**
     * A null date maps to 0L, the epoch in milliseconds.
     */
    internal val startsAtLong: Long
        get() = this.startsAt?.time ?: 0L

    internal val expiresAtLong: Long
        get() = this.expiresAt?.time ?: 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeSerializable(this.startsAt)
        parcel.writeSerializable(this.expiresAt)
        parcel.writeInt(this.points)
        parcel.writeInt(this.completedChallenges)
        // The count prefix tells createFromParcel how many challenges to read back.
        parcel.writeInt(this.challenges.size)
        for (challenge in this.challenges) {
            challenge.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ChallengeGroup> {
        override fun createFromParcel(parcel: Parcel): ChallengeGroup {
            // The range (1..n) yields n reads, so a count of 3 reads three challenges, while a
            // count of 0 gives an empty list.
            return ChallengeGroup(
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readInt(),
                (1..parcel.readInt()).map { Challenge.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ChallengeGroup?> {
            return arrayOfNulls(size)
        }
    }
}
