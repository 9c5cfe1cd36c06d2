/*
 * Holds one retailer's display and ordering data so it can be passed between Android components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. The two must be edited together, because adding, removing
 * or reordering a field on one side alone shifts every later read. Nullable scalars and lists
 * carry a leading 1 or 0 presence int. Enum values travel by constant name, and each
 * OrderingPartner element delegates to its own writeToParcel and CREATOR.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class RetailerSpace(val retailerId: Int,
                         val name: String?,
                         val type: String?,
                         val secondaryLogoImage: String?,
                         val backgroundImage: String?,
                         val extraLogoImage: String?,
                         val primaryColor: String?,
                         val cardToMobileImage: String?,
                         val enabledOptionalFeatures: List<EnabledFeature>?,
                         val hasStudentDeals: Boolean = false,
                         val invisible: Boolean,
                         val orderingKey: Int?,
                         val supportedMenuTypes: List<MenuType?>?,
                         val shopOnlineUrl: String? = null,
                         val closestOutletInKm: Double? = null,
                         val orderingPartners: List<OrderingPartner>? = null) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.retailerId)
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeString(this.secondaryLogoImage)
        dest.writeString(this.backgroundImage)
        dest.writeString(this.extraLogoImage)
        dest.writeString(this.primaryColor)
        dest.writeString(this.cardToMobileImage)
        // Nullable lists are written as a presence flag, the size, then the elements
        val enabledOptionalFeatures = this.enabledOptionalFeatures
        if (enabledOptionalFeatures != null) {
            dest.writeInt(1)
            dest.writeInt(enabledOptionalFeatures.size)
            for (feature in enabledOptionalFeatures) {
                // Each feature is stored only by its constant name, so the reader can restore it
                // only if a constant with that name exists there.
                dest.writeString(feature.name)
            }
        } else {
            dest.writeInt(0)
        }
        // Booleans become 1 or 0, and hasStudentDeals is written even when left at its default of
        // false, so the reader always finds an int here.
        dest.writeInt(if (this.hasStudentDeals) 1 else 0)
        dest.writeInt(if (this.invisible) 1 else 0)
        val orderingKey = this.orderingKey
        // orderingKey uses the same flag scheme as the lists: 1 followed by the value, or a single
        // 0 for null.
        if (orderingKey != null) {
            dest.writeInt(1)
            dest.writeInt(orderingKey)
        } else {
            dest.writeInt(0)
        }
        val supportedMenuTypes = this.supportedMenuTypes
        if (supportedMenuTypes != null) {
            dest.writeInt(1)
            dest.writeInt(supportedMenuTypes.size)
            for (menuType in supportedMenuTypes) {
                // Elements may themselves be null, so each one gets its own flag; for example,
                // [someType, null] is written as 1, 2, 1, someType's name, 0.
                if (menuType != null) {
                    dest.writeInt(1)
                    dest.writeString(menuType.name)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null and readString returns it, so shopOnlineUrl needs no extra
        // flag.
        dest.writeString(this.shopOnlineUrl)
        val closestOutletInKm = this.closestOutletInKm
        if (closestOutletInKm != null) {
            dest.writeInt(1)
            dest.writeDouble(closestOutletInKm)
        } else {
            dest.writeInt(0)
        }
        val orderingPartners = this.orderingPartners
        if (orderingPartners != null) {
            dest.writeInt(1)
            dest.writeInt(orderingPartners.size)
            for (partner in orderingPartners) {
                // Partners are written inline with no per-element flag, relying on the list's
                // non-null element type; OrderingPartner.CREATOR must consume exactly these bytes
                // at the same position.
                partner.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RetailerSpace> = object : Parcelable.Creator<RetailerSpace> {
            override fun createFromParcel(source: Parcel): RetailerSpace {
                // Each read mirrors writeToParcel field by field, and the order here defines the
                // wire format.
                val retailerId = source.readInt()
                val name = source.readString()
                val type = source.readString()
                val secondaryLogoImage = source.readString()
                val backgroundImage = source.readString()
                val extraLogoImage = source.readString()
                val primaryColor = source.readString()
                val cardToMobileImage = source.readString()
                // A nonzero flag means a list follows; its size both preallocates the ArrayList
                // and sets how many names are read.
                val enabledOptionalFeatures: ArrayList<EnabledFeature>? = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<EnabledFeature>(size)
                    repeat(size) {
                        // valueOf throws if no EnabledFeature constant has this name, and !!
                        // throws on a null string, so both sides must share the same constant
                        // names.
                        list.add(EnabledFeature.valueOf(source.readString()!!))
                    }
                    list
                } else null
                val hasStudentDeals = source.readInt() != 0
                val invisible = source.readInt() != 0
                val orderingKey = if (source.readInt() != 0) source.readInt() else null
                val supportedMenuTypes: ArrayList<MenuType?>? = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<MenuType?>(size)
                    repeat(size) {
                        // The per-element flag decides whether a name follows; a 0 adds null
                        // without reading a string.
                        list.add(if (source.readInt() != 0) MenuType.valueOf(source.readString()!!) else null)
                    }
                    list
                } else null
                val shopOnlineUrl = source.readString()
                // closestOutlet is the value for closestOutletInKm, and a double is read only when
                // the preceding flag is nonzero.
                val closestOutlet = if (source.readInt() != 0) source.readDouble() else null
                val orderingPartners: ArrayList<OrderingPartner>? = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<OrderingPartner>(size)
                    repeat(size) {
                        // Each partner reads its own fields from the shared parcel position,
                        // leaving the cursor at the start of the next partner.
                        list.add(OrderingPartner.CREATOR.createFromParcel(source))
                    }
                    list
                } else null

                // Arguments are positional, so their order must match the constructor's
                // parameters; it happens to coincide with the parcel order.
                return RetailerSpace(retailerId,
                        name,
                        type,
                        secondaryLogoImage,
                        backgroundImage,
                        extraLogoImage,
                        primaryColor,
                        cardToMobileImage,
                        enabledOptionalFeatures,
                        hasStudentDeals,
                        invisible,
                        orderingKey,
                        supportedMenuTypes,
                        shopOnlineUrl,
                        closestOutlet,
                        orderingPartners)
            }

            // The framework uses this to allocate typed arrays of this class, and every entry
            // starts as null.
            override fun newArray(size: Int): Array<RetailerSpace?> {
                return arrayOfNulls(size)
            }
        }
    }
}
