/*
 * Filters a voucher list by each voucher's isValidVoucher$norrarex check and sends the survivors
 * to the voucher BehaviorSubject of LocalDataCache, which replays the latest filtered list to new
 * subscribers.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

final class VoucherForwarder<T> implements Consumer {
   public static final VoucherForwarder INSTANCE = new VoucherForwarder();

   @Override
   public void accept(Object o) {
      emit((List) o);
   }

   public final void emit(List<Voucher> list) {
      io.reactivex.subjects.BehaviorSubject<List<Voucher>> subject = LocalDataCache.INSTANCE.getVouchersSubject();
      Iterable<Voucher> vouchers = list;
      // A new list is built, keeping input order; e.g. vouchers [a, b, c] with b invalid publish
      // [a, c], and an empty input publishes an empty list.
      Collection validVouchers = new ArrayList();
      Iterator<Voucher> iterator = vouchers.iterator();

      // only valid vouchers are published
      while(iterator.hasNext()) {
         Object voucher = iterator.next();
         if(((Voucher)voucher).isValidVoucher$norrarex()) {
            validVouchers.add(voucher);
         }
      }

      subject.onNext((List)validVouchers);
   }
}
