/*
 * Holds a user account record that Gson fills from JSON and that Android passes between components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and Creator.createFromParcel
 * reads them back in that same order to rebuild the object. The public activated flag combines
 * three stored flags. The helper getters turn the nullable dates into epoch milliseconds, giving 0
 * when a date is null.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson maps the JSON key activated to the private isActivated field, so the public activated
 * property is computed and is not the raw server value.
 */
data class User(
    val id: Long,
    val email: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: Date?,
    val phoneNumber: String?,
    val inviteCode: String?,
    val referralCode: String?,
    @SerializedName("activated") private val isActivated: Boolean,
    val verified: Boolean,
    val detailsConfirmed: Boolean,
    val phoneVerificationStatus: PhoneVerificationStatus,
    val hasFundingSource: Boolean,
    val autoTopup: AutoTopup,
    val paymentPolicy: String?,
    val hasRetailerGroup: Boolean,
    val discoverable: Boolean,
    val social: Array<String>? = emptyArray(),
    val segments: Array<String>? = emptyArray(),
    val deviceToken: DeviceToken?,
    val loyaltyCode: LoyaltyCode?,
    val createdAt: Date?,
    val cachedMixpanelUuid: String?,
    val updatedAt: Date?,
    val hasStudentEmail: Boolean = false
) : Parcelable {

    // A user counts as activated once details are confirmed and either the
    // account is activated or a funding source exists.
    val activated: Boolean
        get() = (isActivated || hasFundingSource) && detailsConfirmed

    // region Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the argument order in createFromParcel exactly. A field
        // added, removed or moved on only one side shifts every later read.
        parcel.writeLong(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // writeSerializable also accepts null, and the reader casts the result back to Date?.
        parcel.writeSerializable(dateOfBirth)
        parcel.writeString(phoneNumber)
        parcel.writeString(inviteCode)
        parcel.writeString(referralCode)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isActivated) 1 else 0)
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeInt(if (detailsConfirmed) 1 else 0)
        // The enum is stored by constant name. On reading, valueOf throws IllegalArgumentException
        // if no constant has that name.
        parcel.writeString(phoneVerificationStatus.name)
        parcel.writeInt(if (hasFundingSource) 1 else 0)
        // autoTopup is non-null, so it is written with no presence marker, unlike deviceToken and
        // loyaltyCode below.
        autoTopup.writeToParcel(parcel, 0)
        parcel.writeString(paymentPolicy)
        parcel.writeInt(if (hasRetailerGroup) 1 else 0)
        parcel.writeInt(if (discoverable) 1 else 0)
        parcel.writeStringArray(social)
        parcel.writeStringArray(segments)
        // A 1 or 0 marker comes before each nullable nested object so the reader knows whether to
        // call its CREATOR or use null.
        if (deviceToken != null) {
            parcel.writeInt(1)
            deviceToken.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (loyaltyCode != null) {
            parcel.writeInt(1)
            loyaltyCode.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(createdAt)
        parcel.writeString(cachedMixpanelUuid)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(if (hasStudentEmail) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            PhoneVerificationStatus.valueOf(parcel.readString()),
            parcel.readInt() != 0,
            AutoTopup.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArray(),
            parcel.createStringArray(),
            if (parcel.readInt() != 0) DeviceToken.CREATOR.createFromParcel(parcel) as DeviceToken else null,
            if (parcel.readInt() != 0) LoyaltyCode.CREATOR.createFromParcel(parcel) as LoyaltyCode else null,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0
        )

        /**
         * Each slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    // endregion

    // region Helper Functions
    val name: String
        get() = "$firstName $lastName"

    /**
     * A null date yields 0, the same value as the epoch instant itself.
     */
    internal val dateOfBirthLong: Long
        get() = dateOfBirth?.time ?: 0

    internal val createAtLong: Long
        get() = createdAt?.time ?: 0

    internal val updateAtLong: Long
        get() = updatedAt?.time ?: 0
    // endregion
}
