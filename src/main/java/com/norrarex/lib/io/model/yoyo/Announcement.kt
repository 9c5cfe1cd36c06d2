/*
 * Holds an announcement's display text, links and visibility window, and hands BannerItem an
 * expiry date computed from visibleTo and dismissedAt when the object is constructed. Parcelling
 * writes every field in a fixed order, with int flags in front of the nullable nested objects and
 * the nullable Boolean, and the Parcel constructor reads them back in exactly that order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent
import com.norrarex.lib.io.model.yoyo.response.Rule
import java.util.Date

data class Announcement(
  val id: Int,
  var announcementId: Int,
  var retailerId: Int,
  @SerializedName("announcementType")
  var type: String,
  var name: String,
  var title: String,
  var subtitle: String,
  var description: String,
  var image: String,
  var visibleFrom: Date?,
  var visibleTo: Date?,
  var rule: Rule? = null,
  var displayVisibleTo: Boolean = false,
  var callToActionTitle: String? = null,
  var callToActionLink: String? = null,
  @get:JvmName("getPriorityVisibilityValue") @set:JvmName("setPriorityVisibilityValue") var priorityVisibility: Boolean? = false,
  var dismissedAt: Date? = null,
  var brandAnnouncementAssets: BrandAnnouncementContent? = null
) : BannerItem(getExpiryDate(visibleTo, dismissedAt), priorityVisibility), Parcelable {
  val isBrandAnnouncement: Boolean
    get() = type == "brand"

  /**
   * Null dates come out as 0 in these millisecond accessors, so 0 stands for an absent date.
   */
  internal val visibleFromLong: Long
    get() = visibleFrom?.time ?: 0

  internal val visibleToLong: Long
    get() = visibleTo?.time ?: 0

  internal val dismissedAtLong: Long
    get() = dismissedAt?.time ?: 0

  /**
   * Expiry is taken from the BannerItem side and becomes 0 when it is null.
   */
  override fun getExpiryAtLong(): Long = expiryAt?.time ?: 0

  /**
   * Any change to the reading order here must match writeToParcel, or later fields shift. The
   * non-null String fields use !!, so a null read there throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readSerializable() as Date?,
    parcel.readSerializable() as Date?,
    if (parcel.readInt() != 0) Rule.CREATOR.createFromParcel(parcel) as Rule else null,
    parcel.readInt() != 0,
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) {
      // With a presence flag of 1, the next int gives the value. For example, ints 1 and 0 give
      // false, and a lone 0 gives null.
      parcel.readInt() != 0
    } else null,
    parcel.readSerializable() as Date?,
    parcel.readInt()
      .takeIf { x -> x != 0 }
      ?.let { BrandAnnouncementContent.CREATOR.createFromParcel(parcel) }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeInt(announcementId)
    parcel.writeInt(retailerId)
    parcel.writeString(type)
    parcel.writeString(name)
    parcel.writeString(title)
    parcel.writeString(subtitle)
    parcel.writeString(description)
    parcel.writeString(image)
    parcel.writeSerializable(visibleFrom)
    parcel.writeSerializable(visibleTo)
    // Nullable values are preceded by a presence flag
    val rule = this.rule
    if (rule != null) {
      parcel.writeInt(1)
      rule.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // The Boolean travels as 1 or 0 and is read back as true for any nonzero value.
    parcel.writeInt(if (displayVisibleTo) 1 else 0)
    parcel.writeString(callToActionTitle)
    parcel.writeString(callToActionLink)
    // A local copy lets the mutable property smart-cast to non-null.
    val priorityVisibility = this.priorityVisibility
    if (priorityVisibility != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (priorityVisibility) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeSerializable(dismissedAt)
    val brandAnnouncementAssets = this.brandAnnouncementAssets
    if (brandAnnouncementAssets != null) {
      parcel.writeInt(1)
      brandAnnouncementAssets.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * The superclass constructor call cannot use instance members, so the expiry is computed in
     * the companion. JvmStatic also exposes it to Java as a static method.
     */
    @JvmStatic
    fun getExpiryDate(visibleTo: Date?, dismissedAt: Date?): Date? {
      // dismissedAt wins only when visibleTo is absent or later. With visibleTo at day 10,
      // dismissedAt at day 5 gives day 5, and dismissedAt at day 12 gives day 10.
      return if (dismissedAt != null && (visibleTo == null || dismissedAt.before(visibleTo))) {
        dismissedAt
      } else {
        visibleTo
      }
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<Announcement> {
      override fun createFromParcel(parcel: Parcel): Announcement {
        return Announcement(parcel)
      }

      override fun newArray(size: Int): Array<Announcement?> {
        return arrayOfNulls(size)
      }
    }
  }
}
