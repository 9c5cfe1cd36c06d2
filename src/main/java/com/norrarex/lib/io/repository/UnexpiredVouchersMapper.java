/*
 * Turns a vouchers response into the vouchers that have not yet expired, keeping their order;
 * network results in the voucher repository pass through it before anything else.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Function;

final class UnexpiredVouchersMapper implements Function<Response<DataVouchers>, List<Voucher>> {
    public static final UnexpiredVouchersMapper INSTANCE = new UnexpiredVouchersMapper();

    UnexpiredVouchersMapper() {
    }

    @Override
    public final List<Voucher> apply(Response<DataVouchers> response) {
        Iterable<Voucher> vouchers = response.getData().getVouchers();
        Collection<Voucher> arrayList = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            Date expiresAt = voucher.getExpiresAt();
            // A null expiry is kept; otherwise the date must be strictly after now, so a voucher
            // expiring one second ago, or at this exact millisecond, is dropped.
            if (expiresAt == null || expiresAt.after(new Date())) {
                arrayList.add(voucher);
            }
        }
        return (List<Voucher>) arrayList;
    }
}
