/*
 * Pairs a tag name with a source id that defaults to an empty string, and makes the pair
 * Parcelable by writing both strings in a fixed order.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable

data class Tag(
        val name: String?,
        val sourceId: String = ""):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(sourceId)
    }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(`in`: Parcel): Tag {
            // Reads name and then sourceId, in the order writeToParcel wrote them; swapping the
            // two calls would swap the values.
            return Tag(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
