/*
 * Holds one set of terms, with its highlighted links, state and type, and passes it through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * with the nested TermsLink records placed inline after a count.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Term(
		val description: String,
		val highlighted: List<TermsLink>,
		val id: Int,
		val promptMessage: String,
		val retailerName: String,
		val state: State?,
		val title: String,
		val type: Type?
) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(description)
		// The list length goes first so the reader knows how many TermsLink records to read back;
		// an empty list writes only 0.
		dest.writeInt(highlighted.size)
		
		for (link in highlighted) {
			link.writeToParcel(dest, 0)
		}
		
		dest.writeInt(id)
		dest.writeString(promptMessage)
		dest.writeString(retailerName)
		
		// Enums are stored by constant name after a 1/0 presence flag, and reading calls valueOf
		// on that name.
		if (state != null) {
			dest.writeInt(1)
			dest.writeString(state.name)
		} else {
			dest.writeInt(0)
		}
		
		dest.writeString(title)
		
		if (type != null) {
			dest.writeInt(1)
			dest.writeString(type.name)
		} else {
			dest.writeInt(0)
		}
	}
	
	enum class State {
		/**
		 * Gson maps these JSON strings to the constants, while the Parcel stores the Kotlin
		 * constant names instead.
		 */
		@SerializedName("accepted")
		ACCEPTED,
		
		@SerializedName("pending")
		PENDING,
		
		@SerializedName("withdrawn")
		WITHDRAWN
	}
	
	enum class Type {
		@SerializedName("yoyo account terms")
		YOYO_TERMS,
		
		@SerializedName("retailer privacy notice")
		RETAILER_PRIVACY,
		
		@SerializedName("retailer marketing opt in")
		RETAILER_MARKETING
	}
	
	companion object CREATOR : Parcelable.Creator<Term> {
		override fun createFromParcel(parcel: Parcel): Term {
			val description = parcel.readString()
			val size = parcel.readInt()
			val highlighted = ArrayList<TermsLink>(size)
			
			for (i in 0 until size) {
				highlighted.add(TermsLink.CREATOR.createFromParcel(parcel))
			}
			
			val id = parcel.readInt()
			val promptMessage = parcel.readString()
			val retailerName = parcel.readString()
			val state = if (parcel.readInt() != 0) State.valueOf(parcel.readString()) else null
			val title = parcel.readString()
			val type = if (parcel.readInt() != 0) Type.valueOf(parcel.readString()) else null
			
			return Term(description, highlighted, id, promptMessage, retailerName, state, title, type)
		}
		
		override fun newArray(size: Int): Array<Term?> {
			return arrayOfNulls(size)
		}
	}
}
