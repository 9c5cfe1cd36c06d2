/*
 * Holds one retailer group and flattens it into an Android Parcel. CREATOR rebuilds it by reading
 * the fields back in exactly the order writeToParcel writes them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class RetailerGroup(
        val id: Int, val type: String?, val title: String?, val description: String?,
        val visible: Boolean, val keywords: Array<String>?,
        var isSelected: Boolean? = false) : Parcelable {

    fun getGroupKeywords(): String {
        // Null keywords give an empty string, and ["food", "drink"] gives "food, drink".
        return keywords?.joinToString(separator = ", ") ?: ""
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RetailerGroup> = object : Parcelable.Creator<RetailerGroup> {
            override fun createFromParcel(source: Parcel): RetailerGroup = RetailerGroup(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    0 != source.readInt(),
                    source.createStringArray(),
                    source.readInt().let { if (it != 0) 0 != source.readInt() else null }
            )

            override fun newArray(size: Int): Array<RetailerGroup?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt((if (visible) 1 else 0))
        dest.writeStringArray(keywords)
        // Presence flag followed by the value; a single 0 when unset
        dest.writeInt(isSelected?.let {
            // This runs while the outer writeInt argument is being evaluated, so this 1 lands
            // before the value; true writes 1 then 1.
            dest.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }
}
