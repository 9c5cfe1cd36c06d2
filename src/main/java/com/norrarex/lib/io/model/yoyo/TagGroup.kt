/*
 * Moves a tag group's id, name and order-summary flag between Android components as a Parcelable,
 * and the reader reads the fields back in the same order they were written.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class TagGroup(
	val id: Int?,
	val name: String?,
	val orderSummaryDisplay: Boolean?
) : Parcelable {
	override fun describeContents() = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable field gets a 0/1 presence flag first, so a null id writes only 0 and the
		// reader skips the second int; the Boolean is then written as 1 or 0.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(name)
		if (orderSummaryDisplay == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (orderSummaryDisplay) 1 else 0)
		}
	}
	
	companion object CREATOR : Parcelable.Creator<TagGroup> {
		override fun createFromParcel(parcel: Parcel): TagGroup {
			return TagGroup(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}
		
		override fun newArray(size: Int): Array<TagGroup?> {
			return arrayOfNulls(size)
		}
	}
}
