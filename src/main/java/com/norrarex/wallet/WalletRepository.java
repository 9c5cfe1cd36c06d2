package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.l;

import java.util.List;

public interface WalletRepository {
    l<List<Voucher>> getVouchers();

    /**
     * Redeemed and expired vouchers are fetched by separate calls, not through getVouchers.
     */
    l<List<Voucher>> getRedeemedVouchers();

    l<List<Voucher>> getExpiredVouchers();

    l<User> getUser();
}
