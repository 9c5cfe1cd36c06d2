/*
 * Classifies a Term by comparing its type with one of three Term.Type constants, or its state with
 * one of three Term.State constants, each by reference equality.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.Intrinsics;

public final class TermExtKt {
   public static final boolean isYoyoTerms(Term $this$isYoyoTerms) {
      Intrinsics.checkParameterIsNotNull($this$isYoyoTerms, "$this$isYoyoTerms");
      // A null type returns false rather than throwing, because == on enum constants is a plain
      // reference comparison.
      return $this$isYoyoTerms.getType() == Term.Type.YOYO_TERMS;
   }

   public static final boolean isRetailerPrivacy(Term $this$isRetailerPrivacy) {
      Intrinsics.checkParameterIsNotNull($this$isRetailerPrivacy, "$this$isRetailerPrivacy");
      return $this$isRetailerPrivacy.getType() == Term.Type.RETAILER_PRIVACY;
   }

   public static final boolean isRetailerMarketing(Term $this$isRetailerMarketing) {
      Intrinsics.checkParameterIsNotNull($this$isRetailerMarketing, "$this$isRetailerMarketing");
      return $this$isRetailerMarketing.getType() == Term.Type.RETAILER_MARKETING;
   }

   public static final boolean isAccepted(Term $this$isAccepted) {
      Intrinsics.checkParameterIsNotNull($this$isAccepted, "$this$isAccepted");
      // State and type are independent, so a term can be both isYoyoTerms and isPending; a null
      // state makes all three state checks false.
      return $this$isAccepted.getState() == Term.State.ACCEPTED;
   }

   public static final boolean isPending(Term $this$isPending) {
      Intrinsics.checkParameterIsNotNull($this$isPending, "$this$isPending");
      return $this$isPending.getState() == Term.State.PENDING;
   }

   public static final boolean isWithdrawn(Term $this$isWithdrawn) {
      Intrinsics.checkParameterIsNotNull($this$isWithdrawn, "$this$isWithdrawn");
      return $this$isWithdrawn.getState() == Term.State.WITHDRAWN;
   }
}
