/*
 * Wallet view event that carries one nullable Boolean flag, which the presenter passes on to
 * showCardWallet. Equality, hashing and the text form all depend on that flag alone.
 */
package com.norrarex.wallet.container;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardNotLinked extends WalletViewEvent {
   /**
    * Null only when null is passed to the one-argument constructor, or with bit 0 of the mask
    * clear; the no-argument constructor gives false.
    */
   private final Boolean hasContentFlag;

   public final Boolean getHasContentFlag() {
      return this.hasContentFlag;
   }

   public CardNotLinked(Boolean fullscreen) {
      super(null);
      this.hasContentFlag = fullscreen;
   }

   // Falls back to false for the flag when bit 0 of the mask is set
   public CardNotLinked(Boolean fullscreen, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? Boolean.valueOf(false) : fullscreen);
   }

   public CardNotLinked() {
      // Passes mask 1, so the flag becomes false rather than null.
      this((Boolean)null, 1, (DefaultConstructorMarker)null);
   }

   @Override
   public String toString() {
      return "CardNotLinked(hasContentFlag=" + this.hasContentFlag + ")";
   }

   @Override
   public int hashCode() {
      Boolean flag = this.hasContentFlag;
      // A null flag hashes to 0, which keeps hashing consistent with equals, since two null flags
      // compare equal.
      return flag != null ? flag.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CardNotLinked) {
            CardNotLinked that = (CardNotLinked)other;
            // Intrinsics.areEqual treats two nulls as equal, so CardNotLinked(null) equals another
            // CardNotLinked(null).
            if (Intrinsics.areEqual(this.hasContentFlag, that.hasContentFlag)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
