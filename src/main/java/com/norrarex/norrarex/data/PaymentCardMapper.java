/*
 * Turns an emitted PaymentSource into its card list filtered by PaymentCardFilters. It is a
 * stateless singleton Function that AppDataRepository maps over the cached cards subject.
 */
package com.norrarex.norrarex.data;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.functions.Function;

import java.util.List;

final class PaymentCardMapper implements Function<PaymentSource, List<PaymentCard>> {
  public static final PaymentCardMapper INSTANCE = new PaymentCardMapper();

  @Override
  public List<PaymentCard> apply(PaymentSource source) {
    // Delegates so that mapCards can also be called directly.
    return mapCards(source);
  }
  
  public final List<PaymentCard> mapCards(PaymentSource it) {
    return PaymentCardFilters.filterCards(it.getCards());
  }
  
  PaymentCardMapper() {}
}
