/*
 * Merges the three badge count sources into one AppBadgeDetails for the combineLatest call in
 * WalletPresenterImpl.subscribeToCounts, taking the voucher list, the last-seen time and the
 * competition entries in that argument order.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.utils.AppBadgeDetails;

import io.reactivex.functions.Function3;

import java.util.List;

final class VouchersCountsCombiner<T1, T2, T3, R> implements Function3 {
  public static final VouchersCountsCombiner INSTANCE = new VouchersCountsCombiner();

  @Override
  public Object apply(Object vouchers, Object lastSeen, Object entries) {
    // The last-seen value arrives as a boxed Number and is read with longValue, so an Integer or a
    // Long source both work.
    return this.combineCounts((List) vouchers, ((Number) lastSeen).longValue(), (List) entries);
  }

  public final AppBadgeDetails combineCounts(List<Voucher> vouchers, long lastSeen,
      List<CompetitionEntry> entries) {
    return new AppBadgeDetails(vouchers, lastSeen, entries);
  }
}
