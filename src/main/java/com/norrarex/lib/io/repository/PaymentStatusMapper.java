/*
 * Unwraps a parsed payment-status response to its data, which PurchaseRepository then checks for
 * success before storing vouchers; a null data object makes RxJava's map fail with an error.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class PaymentStatusMapper implements Function {

   public final DataPbbaPaymentStatus getPaymentStatus(Response<DataPbbaPaymentStatus> it) {
      return it.getData();
   }

   @Override
   public Object apply(Object o) {
      return this.getPaymentStatus((Response) o);
   }

   public static final PaymentStatusMapper INSTANCE = new PaymentStatusMapper();
}
