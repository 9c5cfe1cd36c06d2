/*
 * Carries a mediator type and an optional numeric id through an Android Parcel, writing the type
 * by its enum name and the id behind a presence flag.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class ActivityMediator(val type: Activity.ActivityMediatorType, val id: Int?) : Parcelable {
  /**
   * Reads in the same order the write side uses: a zero flag gives a null id with no further int
   * consumed, and an unknown name makes enumValueOf throw.
   */
  constructor(parcel: Parcel) : this(
    enumValueOf<Activity.ActivityMediatorType>(parcel.readString()!!),
    parcel.readInt().takeIf { x -> x != 0 }?.let { parcel.readInt() })

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type.name)
    // A leading flag tells whether an id follows
    if (id != null) {
      parcel.writeInt(1)
      parcel.writeInt(id)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ActivityMediator> {
      override fun createFromParcel(parcel: Parcel): ActivityMediator {
        return ActivityMediator(parcel)
      }

      override fun newArray(size: Int): Array<ActivityMediator?> {
        return arrayOfNulls(size)
      }
    }
  }
}
