/*
 * Unwraps a parsed payment response to its data object, the map step between the payment-creation
 * call and PaymentErrorHandler in PurchaseRepository.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

final class PaymentMapper implements Function {

   public final DataPbbaPayment getPayment(Response<DataPbbaPayment> it) {
      return it.getData();
   }

   @Override
   public Object apply(Object o) {
      return this.getPayment((Response) o);
   }

   public static final PaymentMapper INSTANCE = new PaymentMapper();
}
