/*
 * Holds a single stamp type string read from JSON and makes it Parcelable by writing and reading
 * that one nullable string.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class StampItem(
        @Expose
        val type: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<StampItem> {
        override fun createFromParcel(parcel: Parcel): StampItem {
            // If null was written, readString returns null, so a missing type comes back as null.
            return StampItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<StampItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampItem> = Creator()
    }
}
