/*
 * Narrows a list of cached in-app purchases to one retailer as an RxJava map step; the retailer is
 * fixed per instance, and PurchaseRepository builds a new filter for each local read.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

final class RetailerFilter implements Function {

   final Long retailerId;

   @Override
   public Object apply(Object o) {
      return this.filterByRetailer((List) o);
   }

   // Keeps only the given retailer's purchases; without a retailer the list is returned unchanged.
   public final List<InAppPurchase> filterByRetailer(List<InAppPurchase> it) {
      if (this.retailerId != null) {
         Iterable<InAppPurchase> iterable = it;
         // Matches go into a new list in their original order; the input list is left unmodified.
         Collection<InAppPurchase> filtered = new ArrayList<>();

         for (InAppPurchase purchase : iterable) {
            if (purchase.getRetailerId() == this.retailerId) {
               filtered.add(purchase);
            }
         }

         it = (List<InAppPurchase>) filtered;
      }

      return it;
   }

   RetailerFilter(Long retailerId) {
      this.retailerId = retailerId;
   }
}
