/*
 * Carries a signed URI string as Data that crosses a Parcel as one string.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class DataSignedUri(val signedUri: String) : Parcelable, Data {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signedUri)
    }

    class Creator : Parcelable.Creator<DataSignedUri> {
        /**
         * Reads back the single string that writeToParcel wrote, so both sides must keep the same
         * field and order.
         */
        override fun createFromParcel(`in`: Parcel) = DataSignedUri(`in`.readString())

        override fun newArray(size: Int): Array<DataSignedUri?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSignedUri> = Creator()
    }
}
