/*
 * Parcelable menu model that writes itself into an Android Parcel field by field, and CREATOR
 * rebuilds it by reading the same fields in the same order. Each list is written as a count
 * followed by its elements. Nullable tag groups carry a 1/0 presence flag for the whole list and
 * for each entry. Services travel as name strings, and booleans as ints 1 or 0. writeToParcel and
 * createFromParcel must change together, because a mismatch in order shifts every later read.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class OrderingMenu(
        val id: Int,
        val title: String,
        val currency: String,
        val categories: List<MenuCategory>,
        val tagGroups: List<TagGroup?>? = listOf(),
        val items: List<MenuItem>,
        val services: List<OrderService>,
        val minimumAgeWarning: Boolean,
        val allergensUrl: String? = null,
        val orderingNotesEnabled: Boolean,
        val default: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(currency)
        writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(dest, 0)
        }
        // The outer flag lets a null list be told apart from an empty one: null writes just 0,
        // while listOf(x, null) writes 1, 2, 1, x's fields, 0.
        if (tagGroups != null) {
            writeInt(1)
            writeInt(tagGroups.size)
            tagGroups.forEach {
                if (it != null) {
                    writeInt(1)
                    it.writeToParcel(dest, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
        writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, 0)
        }
        writeInt(services.size)
        services.forEach {
            writeString(it.name)
        }
        writeInt(if (minimumAgeWarning) 1 else 0)
        writeString(allergensUrl)
        writeInt(if (orderingNotesEnabled) 1 else 0)
        writeInt(if (default) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderingMenu> {
        override fun createFromParcel(parcel: Parcel): OrderingMenu = with(parcel) {
            val id = readInt()
            val title = readString()
            val currency = readString()
            val categoryCount = readInt()
            val categories = ArrayList<MenuCategory>(categoryCount)
            repeat(categoryCount) {
                categories.add(MenuCategory.CREATOR.createFromParcel(parcel))
            }
            // Mirrors the writer: first the list flag, then the count, then a flag before each
            // entry, so null entries keep their positions.
            val tagGroups = if (readInt() != 0) {
                val tagGroupCount = readInt()
                val tagGroups = ArrayList<TagGroup?>(tagGroupCount)
                repeat(tagGroupCount) {
                    tagGroups.add(if (readInt() != 0) {
                        TagGroup.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    })
                }
                tagGroups
            } else {
                null
            }
            val itemCount = readInt()
            val items = ArrayList<MenuItem>(itemCount)
            repeat(itemCount) {
                items.add(MenuItem.CREATOR.createFromParcel(parcel))
            }
            val serviceCount = readInt()
            val services = ArrayList<OrderService>(serviceCount)
            repeat(serviceCount) {
                // Rebuilds each service from the name string that writeToParcel wrote, so the name
                // and OrderService.valueOf must agree.
                services.add(OrderService.valueOf(readString()))
            }
            // Any nonzero int reads as true, which matches the 1/0 the writer emits.
            val minimumAgeWarning = readInt() != 0
            val allergensUrl = readString()
            val orderingNotesEnabled = readInt() != 0
            val default = readInt() != 0
            OrderingMenu(id, title, currency, categories, tagGroups, items, services, minimumAgeWarning, allergensUrl, orderingNotesEnabled, default)
        }

        override fun newArray(size: Int): Array<OrderingMenu?> = arrayOfNulls(size)
    }
}
