/*
 * Holds one rating level, n with its display name, as a Parcelable whose fields Gson maps through
 * Expose.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedbackRating(
    @Expose
    val n: Int,
    @Expose
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The int goes first and the string second, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(n)
        writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeedbackRating> {
            override fun createFromParcel(parcel: Parcel) = UserFeedbackRating(
                with(parcel) {
                    readInt()
                },
                with(parcel) {
                    readString()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFeedbackRating>(size)
        }
    }
}
