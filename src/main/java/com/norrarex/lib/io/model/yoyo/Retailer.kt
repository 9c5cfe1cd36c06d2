/*
 * Holds a retailer's id, logo, name, secondary logo and primary colour as Gson-exposed fields, and
 * makes them Parcelable. The Creator reads them back in the same order writeToParcel writes them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class Retailer(
        @Expose val id: Int? = null,
        @Expose val logo: String?,
        @Expose val name: String?,
        @Expose val secondaryLogoImage: String?,
        @Expose val primaryColor: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs before the outer call, so a present id writes 1 and then the
        // id, while a null id writes only 0. Example: id 42 gives the ints 1, 42.
        parcel.writeInt(if (id != null) {
            parcel.writeInt(1)
            id
        } else {
            0
        })
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(secondaryLogoImage)
        parcel.writeString(primaryColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Retailer> {
        override fun createFromParcel(parcel: Parcel): Retailer {
            return Retailer(
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Retailer?> {
            return arrayOfNulls(size)
        }
    }

}
