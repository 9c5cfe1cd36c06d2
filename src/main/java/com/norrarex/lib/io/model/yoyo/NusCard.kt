/*
 * Holds one student card's details for Gson and flattens them into a Parcel so the card can travel
 * between Android components. writeToParcel and CREATOR.createFromParcel handle the fields in the
 * same order, with both dates carried as epoch milliseconds and the active flag as an int.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

data class NusCard(
        @Expose
        val dateOfExpiry: Date?,
        @Expose
        val photoUrl: String?,
        @Expose
        val organisationName: String?,
        @Expose
        val studentName: String?,
        @Expose
        val dateOfBirth: Date?,
        @Expose
        val isActive: Boolean,
        @Expose
        val cardNumber: String?
) : Parcelable {
    /**
     * Epoch milliseconds of the expiry date, or 0 when there is none, so the date can be written
     * as a plain long.
     */
    internal val dateOfExpiryLong: Long
        get() = (dateOfExpiry?.time ?: 0)

    internal val dateOfBirthLong: Long
        get() = (dateOfBirth?.time ?: 0)

    /**
     * A card with no expiry date counts as expired; otherwise it is expired once the expiry
     * instant is before the current time.
     */
    internal val expired: Boolean
        get() = dateOfExpiry == null || dateOfExpiry < Date()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dateOfExpiryLong)
        dest.writeString(photoUrl)
        dest.writeString(organisationName)
        dest.writeString(studentName)
        dest.writeLong(dateOfBirthLong)
        // The flag is written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(cardNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NusCard> {
            override fun newArray(size: Int): Array<NusCard?> {
                return arrayOfNulls(size)
            }

            // A missing date is written as 0
            override fun createFromParcel(source: Parcel): NusCard {
                return NusCard(
                        dateOfExpiry = source.readLong().let { if (it != 0L) Date(it) else null },
                        photoUrl = source.readString(),
                        organisationName = source.readString(),
                        studentName = source.readString(),
                        dateOfBirth = source.readLong().let { if (it != 0L) Date(it) else null },
                        isActive = source.readInt() == 1,
                        cardNumber = source.readString()
                )
            }
        }
    }
}
