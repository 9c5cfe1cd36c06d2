/*
 * Pairs a link's display text with its URL and parcels them as two strings, which Term writes and
 * reads inline within its own parcel.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class TermsLink(
	val text: String,
	val url: String
) : Parcelable {
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(text)
		dest.writeString(url)
	}
	
	companion object CREATOR : Parcelable.Creator<TermsLink> {
		override fun createFromParcel(parcel: Parcel): TermsLink {
			return TermsLink(parcel.readString(), parcel.readString())
		}
		
		override fun newArray(size: Int): Array<TermsLink?> {
			return arrayOfNulls(size)
		}
	}
}
