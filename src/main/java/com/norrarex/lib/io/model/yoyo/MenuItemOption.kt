/*
 * Represents one choice within an item's options, with its prices and tags, and makes it
 * Parcelable. The nullable inStock is written as a presence flag followed, only when present, by
 * its value, so the reader must check the flag before reading the value. Lists are size-prefixed,
 * and their elements handle their own Parcel layout.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MenuItemOption(
    val id: Int,
    val name: String,
    val inStock: Boolean? = true,
    val default: Boolean,
    val prices: List<MenuPrice>,
    val tags: List<Tag>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // inStock is encoded as follows: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        dest.writeInt(inStock?.let { 1 } ?: run { 0 })
        inStock?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (default) 1 else 0)
        dest.writeInt(prices.size)
        for (menuPrice in prices) {
            menuPrice.writeToParcel(dest, 0)
        }
        dest.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItemOption> = object : Parcelable.Creator<MenuItemOption> {
            override fun createFromParcel(`in`: Parcel): MenuItemOption? {
                val id = `in`.readInt()
                val name = `in`.readString()!!
                // This starts as null rather than the constructor default of true, so a null
                // written by the sender stays null after reading.
                var inStock: Boolean? = null
                // When the flag is 0 no value follows, so reading one anyway would shift
                // defaultFlag and every later field.
                if (`in`.readInt() != 0) {
                    inStock = `in`.readInt() != 0
                }
                val defaultFlag = `in`.readInt() != 0
                val priceSize = `in`.readInt()
                val prices: MutableList<MenuPrice> = ArrayList(priceSize)
                for (i in 0 until priceSize) {
                    prices.add(MenuPrice.CREATOR.createFromParcel(`in`))
                }
                val tagSize = `in`.readInt()
                val tags: MutableList<Tag> = ArrayList(tagSize)
                for (i in 0 until tagSize) {
                    tags.add(Tag.CREATOR.createFromParcel(`in`))
                }
                return MenuItemOption(
                    id,
                    name,
                    inStock,
                    defaultFlag,
                    prices,
                    tags
                )
            }

            override fun newArray(size: Int): Array<MenuItemOption?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
