/*
 * Maps a fetched voucher list to LocalDataCache's vouchers subject;
 * VouchersRepository.getRedeemedVouchers uses it inside flatMap.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.LocalDataCache;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

final class VouchersSubjectMapper<T, R> implements Function {
  public static final VouchersSubjectMapper INSTANCE = new VouchersSubjectMapper();

  /**
   * The argument is ignored: the same cache subject comes back for every input, an empty list
   * included.
   */
  public final BehaviorSubject<List<Voucher>> toVouchersSubject(List<Voucher> it) {
    return LocalDataCache.INSTANCE.getVouchersSubject();
  }

  @Override
  public Object apply(Object it) {
    return toVouchersSubject((List<Voucher>) it);
  }
}
