/*
 * Unwraps a parsed voucher response into its voucher list, which PurchaseRepository stores before
 * emitting; the shared instance keeps no state, and missing data fails the stream.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class VouchersMapper implements Function {

   public final List<Voucher> getVouchers(Response<DataVouchers> it) {
      return it.getData().getVouchers();
   }

   @Override
   public Object apply(Object o) {
      return this.getVouchers((Response) o);
   }

   public static final VouchersMapper INSTANCE = new VouchersMapper();
}
