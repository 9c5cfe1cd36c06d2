/*
 * A points balance together with its list of PointReward items, parcelled in a fixed field order
 * that createFromParcel mirrors. The reward list is written as a count followed by each reward. On
 * read, that count sets how many rewards are taken back.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Points(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val subtitle: String?,
    @Expose val currency: String?,
    @Expose val retailerId: String?,
    @Expose val multiplier: Int,
    @Expose val currentPoints: Int,
    @Expose val rewards: List<PointReward>,
    @Expose val primaryColor: String?,
    @Expose val secondaryLogoImage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeString(subtitle)
        writeString(currency)
        writeString(retailerId)
        writeInt(multiplier)
        writeInt(currentPoints)
        writeInt(rewards.size)
        // writeParcelable records each reward's class name before its fields, which is why reading
        // needs a class loader.
        rewards.forEach { writeParcelable(it, flags) }
        writeString(primaryColor)
        writeString(secondaryLogoImage)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Points, which the
     * framework requires.
     */
    companion object CREATOR : Parcelable.Creator<Points> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Points(
                readLong(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt(),
                readInt(),
                mutableListOf<PointReward>().apply {
                    // The count must be read before the rewards, matching the size written ahead
                    // of them.
                    repeat(readInt()) {
                        add(
                            readParcelable(Points::class.java.classLoader)
                        )
                    }
                },
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Points>(size)
    }
}
