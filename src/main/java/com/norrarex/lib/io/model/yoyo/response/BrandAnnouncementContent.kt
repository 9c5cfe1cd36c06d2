/*
 * BrandAnnouncementContent holds the text and background colour strings, a banner image and
 * optional detail images. Gson fills imagesArray from the JSON key detailViewImages. Parcelling
 * writes the three strings and then the array, and reads them back in that order.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandAnnouncementContent(
    val textColorHex: String,
    val backgroundColorHex: String,
    val bannerImage: String,
    @SerializedName("detailViewImages")
    val imagesArray: Array<String>?
) : Parcelable {

    /**
     * Joins the images with a comma and space, so ["a","b"] gives "a, b"; a null array gives an
     * empty string.
     */
    val images: String
        get() {
            return imagesArray?.joinToString(", ") ?: ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColorHex)
        parcel.writeString(backgroundColorHex)
        parcel.writeString(bannerImage)
        // writeStringArray accepts null, and createStringArray then returns null, so a missing
        // array stays missing.
        parcel.writeStringArray(imagesArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandAnnouncementContent> {
        override fun createFromParcel(parcel: Parcel): BrandAnnouncementContent {
            return BrandAnnouncementContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArray()
            )
        }

        override fun newArray(size: Int): Array<BrandAnnouncementContent?> {
            return arrayOfNulls(size)
        }
    }
}
