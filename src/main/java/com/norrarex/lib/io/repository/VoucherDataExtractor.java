/*
 * Unwraps the voucher payload from a single-voucher response; the voucher repository maps the
 * redemption-timer response through it before caching the voucher.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;

import io.reactivex.functions.Function;

final class VoucherDataExtractor implements Function<ResponseVoucher<Voucher>, Voucher> {
    public static final VoucherDataExtractor INSTANCE = new VoucherDataExtractor();

    VoucherDataExtractor() {
    }

    @Override
    public final Voucher apply(ResponseVoucher<Voucher> responseVoucher) {
        return responseVoucher.getData();
    }
}
