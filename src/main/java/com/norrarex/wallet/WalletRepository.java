/*
 * Read-only wallet data source: vouchers, redeemed vouchers, expired vouchers and the user, each
 * delivered as an RxJava Observable.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface WalletRepository {
    Observable<List<Voucher>> getVouchers();

    Observable<List<Voucher>> getRedeemedVouchers();

    Observable<List<Voucher>> getExpiredVouchers();

    Observable<User> getUser();
}
