/*
 * Parcelable partner-link model whose seven strings are written in declaration order and read back
 * in that same order by CREATOR. The SerializedName annotations let Gson fill partnerDeepLink and
 * partnerUrl from JSON keys with an Android suffix.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingPartner(
        val actionText: String,
        val modalActionText: String,
        val modalBodyText: String,
        val modalTitleText: String,
        @SerializedName("partnerDeepLinkAndroid")
        val partnerDeepLink: String? = null,
        val partnerLogo: String,
        @SerializedName("partnerUrlAndroid")
        val partnerUrl: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(actionText)
        writeString(modalActionText)
        writeString(modalBodyText)
        writeString(modalTitleText)
        writeString(partnerDeepLink)
        writeString(partnerLogo)
        writeString(partnerUrl)
    }

    companion object CREATOR : Parcelable.Creator<OrderingPartner> {
        override fun createFromParcel(parcel: Parcel): OrderingPartner = with(parcel) {
            // Only the first argument is positional, but Kotlin still evaluates the arguments left
            // to right, so the reads match the write order. A null partnerDeepLink passes through
            // writeString and readString as null.
            OrderingPartner(readString(), modalActionText = readString(), modalBodyText = readString(), modalTitleText = readString(),
                    partnerDeepLink = readString(), partnerLogo = readString(), partnerUrl = readString())
        }

        override fun newArray(size: Int): Array<OrderingPartner?> = arrayOfNulls(size)
    }
}
