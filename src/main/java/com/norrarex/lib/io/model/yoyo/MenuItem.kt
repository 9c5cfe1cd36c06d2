/*
 * Represents one orderable menu item together with its option groups, price modifiers, tags and
 * order services, and makes it Parcelable. Each list is written as its size followed by its
 * elements, and createFromParcel reads the size first and then exactly that many elements, so both
 * sides must keep the same field order. Nested objects write themselves with their own
 * writeToParcel and are rebuilt with their own CREATOR, while services are sent by enum constant
 * name.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MenuItem(
    val id: Int,
    val categoryId: Int,
    val name: String,
    val description: String,
    val displayOrder: Int,
    val optionGroups: List<MenuItemOptionGroup>,
    val priceModifiers: List<MenuItemPriceModifier>,
    val tags: List<Tag>,
    val services: List<OrderService>,
    val imageUrl: String? = null,
    val inStock: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(categoryId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(displayOrder)
        // The count prefix tells the reader how many elements follow, so an empty list writes just
        // 0 and reads back as an empty list.
        dest.writeInt(optionGroups.size)
        for (optionGroup in optionGroups) {
            optionGroup.writeToParcel(dest, 0)
        }
        dest.writeInt(priceModifiers.size)
        for (priceModifier in priceModifiers) {
            priceModifier.writeToParcel(dest, 0)
        }
        dest.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(dest, 0)
        }
        dest.writeInt(services.size)
        for (service in services) {
            // Only the constant's name is stored, and the reader turns it back with
            // OrderService.valueOf, which throws if no constant of that name exists.
            dest.writeString(service.name)
        }
        // imageUrl may be null, in which case the Parcel stores a null string and readString
        // returns it as null.
        dest.writeString(imageUrl)
        dest.writeInt(if (inStock) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = object : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(`in`: Parcel): MenuItem? {
                val id = `in`.readInt()
                val categoryId = `in`.readInt()
                val name = `in`.readString()!!
                val description = `in`.readString()!!
                val displayOrder = `in`.readInt()
                val optionGroupSize = `in`.readInt()
                // The list is presized with the count just read, and the loop adds exactly
                // optionGroupSize elements before the next field is read.
                val optionGroups: MutableList<MenuItemOptionGroup> = ArrayList(optionGroupSize)
                for (i in 0 until optionGroupSize) {
                    optionGroups.add(MenuItemOptionGroup.CREATOR.createFromParcel(`in`))
                }
                val priceModifierSize = `in`.readInt()
                val priceModifiers: MutableList<MenuItemPriceModifier> = ArrayList(priceModifierSize)
                for (i in 0 until priceModifierSize) {
                    priceModifiers.add(MenuItemPriceModifier.CREATOR.createFromParcel(`in`))
                }
                val tagSize = `in`.readInt()
                val tags: MutableList<Tag> = ArrayList(tagSize)
                for (i in 0 until tagSize) {
                    tags.add(Tag.CREATOR.createFromParcel(`in`))
                }
                val serviceSize = `in`.readInt()
                val services: MutableList<OrderService> = ArrayList(serviceSize)
                for (i in 0 until serviceSize) {
                    services.add(OrderService.valueOf(`in`.readString()!!))
                }
                val imageUrl = `in`.readString()
                // Any nonzero int becomes true, matching the 1 or 0 written for inStock.
                val inStock = `in`.readInt() != 0
                return MenuItem(
                    id,
                    categoryId,
                    name,
                    description,
                    displayOrder,
                    optionGroups,
                    priceModifiers,
                    tags,
                    services,
                    imageUrl,
                    inStock
                )
            }

            override fun newArray(size: Int): Array<MenuItem?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
