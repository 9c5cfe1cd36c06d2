/*
 * Declares the voucher lookup for a retailer space and card id.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface VoucherRepository {

    Observable<List<Voucher>> getVouchers(long retailerSpaceId, String cardId);
}
