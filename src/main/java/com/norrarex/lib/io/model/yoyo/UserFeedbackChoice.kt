/*
 * Holds one selectable feedback choice, an id and a name, as a Parcelable whose fields Gson maps
 * through Expose.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedbackChoice(
    @Expose
    val id: Int,
    @Expose
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The int goes first and the string second, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFeedbackChoice> {
            override fun createFromParcel(parcel: Parcel) = UserFeedbackChoice(
                with(parcel) {
                    readInt()
                },
                with(parcel) {
                    readString()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFeedbackChoice>(size)
        }
    }
}
