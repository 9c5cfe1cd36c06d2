/*
 * Bundles one card list, one retailer-space list and a status flag into a Triple for the
 * Observable.zip in updateCardLinkBanner. The flag is unboxed and boxed again, so a null flag
 * throws NullPointerException instead of reaching the Triple.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function3;
import kotlin.Triple;

final class CardsRetailersZipper implements Function3<List<PaymentCard>, List<RetailerSpace>, Boolean, Triple<List<PaymentCard>, List<RetailerSpace>, Boolean>> {
   public static final CardsRetailersZipper INSTANCE = new CardsRetailersZipper();

   @Override
   public Triple<List<PaymentCard>, List<RetailerSpace>, Boolean> apply(List<PaymentCard> cards, List<RetailerSpace> retailers, Boolean statusFlag) {
      return new Triple<>(cards, retailers, Boolean.valueOf(statusFlag.booleanValue()));
   }
}
