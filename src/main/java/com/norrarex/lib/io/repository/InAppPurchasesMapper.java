/*
 * Unwraps a parsed in-app purchase response into its purchase list, as a shared stateless RxJava
 * map step; a missing data body throws inside map and reaches the subscriber as an error.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.data.DataInAppPurchases;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class InAppPurchasesMapper implements Function {

   public final List<InAppPurchase> getInAppPurchases(Response<DataInAppPurchases> it) {
      return it.getData().getInAppPurchases();
   }

   @Override
   public Object apply(Object o) {
      return this.getInAppPurchases((Response) o);
   }

   public static final InAppPurchasesMapper INSTANCE = new InAppPurchasesMapper();
}
