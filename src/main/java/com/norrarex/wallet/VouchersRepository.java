/*
 * Supplies voucher and user streams to the wallet presenter from VoucherApi and the shared
 * LocalDataCache subjects. Both fetch methods make the same getVouchers call with the wallet
 * source and the app config's voucher scope; getRedeemedVouchers then switches to the cached
 * vouchers subject, while getExpiredVouchers returns the fetched list. getUser and getVouchers
 * touch only LocalDataCache.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.services.AppConfigServiceInterface;

import io.reactivex.Observable;

import java.util.List;

public final class VouchersRepository implements WalletRepository {
    private final AppConfigServiceInterface appConfigService;

    private final VoucherApi vouchersRequester;

    public VouchersRepository(AppConfigServiceInterface appConfigServiceInterface,
            VoucherApi vouchersRequester) {
        this.appConfigService = appConfigServiceInterface;
        this.vouchersRequester = vouchersRequester;
    }

    @Override
    public Observable<List<Voucher>> getRedeemedVouchers() {
        Observable<List<Voucher>> vouchers;
        // flatMap discards the fetched list and subscribes to the cache's BehaviorSubject, so
        // subscribers get the cached vouchers and each later update to them.
        vouchers = VoucherApi.VoucherApiDefaults.getVouchers$default(
                this.vouchersRequester, "wallet", false, null, false,
                this.appConfigService.getVoucherScope(), 14, null)
                .flatMap(VouchersSubjectMapper.INSTANCE);

        return vouchers;
    }

    @Override
    public Observable<List<Voucher>> getExpiredVouchers() {
        return VoucherApi.VoucherApiDefaults.getVouchers$default(this.vouchersRequester, "wallet",
                false, null, false, this.appConfigService.getVoucherScope(), 14, null);
    }

    @Override
    public Observable<User> getUser() {
        return LocalDataCache.INSTANCE.getUserSubject();
    }

    @Override
    public Observable<List<Voucher>> getVouchers() {
        return LocalDataCache.INSTANCE.getVouchersSubject();
    }
}
