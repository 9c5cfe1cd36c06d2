/*
 * Holds the referrer and referee reward campaigns of a referral. The Companion builds them from a
 * JSON object, and the class moves them across an Android Parcel, where writeToParcel and
 * Creator.createFromParcel must use the same order.
 */
package com.norrarex.lib.io.model.yoyo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.norrarex.lib.io.webservice.gson.adapters.JsonObjectKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferralActivityRewards implements Parcelable {
   public static final ReferralActivityRewards.Companion Companion = new ReferralActivityRewards.Companion((DefaultConstructorMarker)null);
   public static final Parcelable.Creator CREATOR = new ReferralActivityRewards.Creator();
   /**
    * Both fields are nullable; the parcel code stores a null campaign as a 0 flag and reads it
    * back as null.
    */
   private final RewardReferralCampaign referee;
   private final RewardReferralCampaign referrer;

   /**
    * Arguments come as referrer then referee, the reverse of the field declarations, and
    * createFromParcel depends on this order.
    */
   public ReferralActivityRewards(RewardReferralCampaign referrer, RewardReferralCampaign referee) {
      this.referrer = referrer;
      this.referee = referee;
   }

   public final RewardReferralCampaign getReferee() {
      return this.referee;
   }

   public final RewardReferralCampaign getReferrer() {
      return this.referrer;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // Each campaign is preceded by a presence flag
      if (this.referrer != null) {
         // Referrer goes first, then referee; createFromParcel reads in that same order, so
         // swapping either side would hand the referrer's data to the referee.
         parcel.writeInt(1);
         this.referrer.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }
      if (this.referee != null) {
         parcel.writeInt(1);
         this.referee.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }
   }

   /**
    * For Kotlin callers, which cannot reach the Companion field behind the nested class's name.
    */
   public static ReferralActivityRewards fromJson(JsonObject json) {
      return Companion.fromJson(json);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final ReferralActivityRewards fromJson(JsonObject json) {
         // A null json gives null to both campaign builders without any key lookup; otherwise each
         // builder gets whatever getAsJsonObjectOrNull yields for its key, referrer first.
         return new ReferralActivityRewards(RewardReferralCampaign.Companion.fromJson$norrarex(json != null ? JsonObjectKt.getAsJsonObjectOrNull(json, "referrer") : null), RewardReferralCampaign.Companion.fromJson$norrarex(json != null ? JsonObjectKt.getAsJsonObjectOrNull(json, "referee") : null));
      }
   }

   public static final class Creator implements Parcelable.Creator {
      public ReferralActivityRewards createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Java evaluates arguments left to right, so the first flag and campaign read become the
         // referrer and the second pair the referee; a 0 flag skips the read and leaves null.
         return new ReferralActivityRewards(in.readInt() != 0 ? RewardReferralCampaign.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? RewardReferralCampaign.CREATOR.createFromParcel(in) : null);
      }

      public ReferralActivityRewards[] newArray(int size) {
         return new ReferralActivityRewards[size];
      }
   }
}
