/*
 * Carries two reward counts for a referred user. The counts are marked @Expose for Gson and are
 * passed between Android components as a Parcelable, whose write order and read order must agree.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class UserReferredProgress implements Parcelable {
   public static final Parcelable.Creator CREATOR = new UserReferredProgress.Creator();
   @Expose
   private final int earnedRewards;
   @Expose
   private final int lockedRewards;

   /**
    * Takes the locked count before the earned count, the reverse of the field order; the parcel
    * reader depends on this.
    */
   public UserReferredProgress(int lockedRewards, int earnedRewards) {
      this.lockedRewards = lockedRewards;
      this.earnedRewards = earnedRewards;
   }

   public final int getEarnedRewards() {
      return this.earnedRewards;
   }

   public final int getLockedRewards() {
      return this.lockedRewards;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeInt(this.lockedRewards);
      parcel.writeInt(this.earnedRewards);
   }

   public static final class Creator implements Parcelable.Creator {
      public UserReferredProgress[] newArray(int size) {
         return new UserReferredProgress[size];
      }

      public UserReferredProgress createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Left-to-right argument evaluation makes the first int read the locked count, matching
         // writeToParcel; reordering either side silently swaps the two counts.
         return new UserReferredProgress(in.readInt(), in.readInt());
      }
   }
}
