/*
 * Carries a season with its date range, retailer, challenge groups, multipliers and rewards,
 * flattened into a Parcel field by field. writeToParcel writes each list as a count followed by
 * each element's own parcel data. CREATOR reads the counts and elements back in exactly that
 * sequence and hands each element to its type's CREATOR. startsAtLong and expiresAtLong give the
 * dates as epoch milliseconds.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class Season(
    val id: String,
    val name: String,
    val startsAt: Date?,
    val expiresAt: Date?,
    val retailerId: Int,
    val groups: List<ChallengeGroup>,
    val multipliers: List<SeasonMultiplier>,
    val rewards: List<SeasonReward>,
    val totalPoints: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Season> {
            override fun createFromParcel(source: Parcel): Season {

                val id = source.readString()
                val name = source.readString()
                // Dates go through Java serialization, which carries null, so a missing date comes
                // back as null.
                val startsAt = source.readSerializable() as Date?
                val expiresAt = source.readSerializable() as Date?
                val retailerId = source.readInt()
                // Each count is read just before its elements. With a count of 0 the list stays
                // empty and the next int read is the following count.
                val groupCount = source.readInt()
                val groups: MutableList<ChallengeGroup> = ArrayList(groupCount)
                for (i in 0 until groupCount) {
                    groups.add(ChallengeGroup.CREATOR.createFromParcel(source))
                }

                val multiplierCount = source.readInt()
                val multipliers: MutableList<SeasonMultiplier> = ArrayList(multiplierCount)
                for (i in 0 until multiplierCount) {
                    multipliers.add(SeasonMultiplier.CREATOR.createFromParcel(source))
                }

                val rewardCount = source.readInt()
                val rewards: MutableList<SeasonReward> = ArrayList(rewardCount)
                for (i in 0 until rewardCount) {
                    rewards.add(SeasonReward.CREATOR.createFromParcel(source))
                }

                val totalPoints = source.readInt()

                return Season(id, name, startsAt, expiresAt, retailerId, groups, multipliers, rewards, totalPoints)
            }

            override fun newArray(size: Int): Array<Season?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 when startsAt is null, so callers cannot tell a missing start from the epoch
     * itself. The same holds for expiresAtLong.
     */
    internal val startsAtLong: Long
        get() = startsAt?.time ?: 0

    internal val expiresAtLong: Long
        get() = expiresAt?.time ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(startsAt)
        dest.writeSerializable(expiresAt)
        dest.writeInt(retailerId)
        dest.writeInt(groups.size)
        for (group in groups) {
            // Each child is written with flags 0, whatever flags this call received.
            group.writeToParcel(dest, 0)
        }
        dest.writeInt(multipliers.size)
        for (multiplier in multipliers) {
            multiplier.writeToParcel(dest, 0)
        }
        dest.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(dest, 0)
        }
        dest.writeInt(totalPoints)
    }
}
