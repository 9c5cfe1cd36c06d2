/*
 * Wraps one StampCard as a list item of kind STAMP_CARD. bind hands this holder, with its first
 * and last flags, to the view's showStampCard. Equality and hashing depend only on the wrapped
 * card.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.ui.retailerordering.RetailerStampCardView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerStampCardDataHolder implements StampCardItem {

   private final StampCard stampCard;

   private final StampCardKind type;

   public RetailerStampCardDataHolder(StampCard stampCard) {
      // The card must be non-null; the check throws otherwise.
      Intrinsics.checkParameterIsNotNull(stampCard, "stampCard");
      this.stampCard = stampCard;
      this.type = StampCardKind.STAMP_CARD;
   }

   public final StampCard getStampCard() {
      return this.stampCard;
   }

   @Override
   public StampCardKind getType() {
      return this.type;
   }

   @Override
   public void bind(RetailerStampCardView retailerStampCardDataBinder, boolean first, boolean last) {
      Intrinsics.checkParameterIsNotNull(retailerStampCardDataBinder, "retailerStampCardDataBinder");
      retailerStampCardDataBinder.showStampCard(this, first, last);
   }

   @Override
   public boolean equals(Object obj) {
      // True for the same instance, or for another holder whose stampCard is equal under a
      // null-safe equals comparison.
      if (this != obj) {
         if (obj instanceof RetailerStampCardDataHolder) {
            RetailerStampCardDataHolder retailerStampCardAlligatorDataHolder = (RetailerStampCardDataHolder) obj;
            if (Intrinsics.areEqual(this.stampCard, retailerStampCardAlligatorDataHolder.stampCard)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Follows the card's hash, so equal holders hash alike.
      StampCard stampCard = this.stampCard;
      return stampCard != null ? stampCard.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "RetailerStampCardAlligatorDataHolder(stampCard=" + this.stampCard + ")";
   }
}
