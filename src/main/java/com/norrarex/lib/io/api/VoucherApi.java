/*
 * Voucher calls apply one to a basket as a Completable, read a barcode as an Observable, and fetch
 * a single voucher as a Single. Others list vouchers with filters, and storeVouchers is the only
 * method here that returns void. A nested helper fills in defaults for the list call.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface VoucherApi {

    Completable applyVoucher(String fullPaymentDate, long ordersBasketsId);

    Observable<String> getVoucherBarcode(long vouchersId);

    Single<Voucher> getVoucher(long vouchersId);

    void storeVouchers(List<Voucher> vouchers);

    Observable<List<Voucher>> getVouchers(String fields, boolean suppressNotificationProcessing, Long limit, boolean excludeStampCardVouchers, VoucherFeatures includeFeatures);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class VoucherApiDefaults {

        /**
         * fields (bit 1) has no default. Bit 2 forces suppressNotificationProcessing false, bit 4
         * nulls limit, bit 8 forces excludeStampCardVouchers true and bit 0x10 nulls
         * includeFeatures. Example: mask 0x1E calls getVouchers(fields, false, null, true, null).
         */
        public static Observable getVouchers$default(VoucherApi api, String fields, boolean suppressNotificationProcessing,
                Long limit, boolean excludeStampCardVouchers, VoucherFeatures includeFeatures, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            return api.getVouchers(fields, (mask & 2) != 0 ? false : suppressNotificationProcessing,
                    (mask & 4) != 0 ? (Long) null : limit, (mask & 8) != 0 ? true : excludeStampCardVouchers,
                    (mask & 0x10) != 0 ? (VoucherFeatures) null : includeFeatures);
        }
    }
}
