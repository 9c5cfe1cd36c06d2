/*
 * Declares the voucher operations callers use. These mix streams derived from cached data, network
 * requests, and local work such as a countdown or building barcode settings from a session. The
 * nested defaults class lets callers omit the refresh argument of getVouchers.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface VoucherRepository {
    Single<Voucher> fetchVoucher(long voucherId);

    Observable<Long> startCountdown(long millisInFuture, long countDownInterval);

    Observable<String> getVoucherCode(long voucherId);

    io.reactivex.Completable updatePhoneNumber(long voucherId, String phoneNumber);

    Observable<Voucher> getVoucher(long voucherId);

    Observable<Long> getVoucherCount();

    OtpConfig generateBarcode(Session session, long voucherId);

    Observable<List<Voucher>> getVouchers(boolean refresh);

    Observable<List<Voucher>> getOrderedVouchers(ArrayList<VoucherOrdering> orderingVoucherListToApply);

    Observable<User> getUser();

    Observable<String> getVoucherBarcode(long voucherId);

    Observable<List<Voucher>> getVouchersByRetailer(int retailerId);

    public static final class VoucherRepositoryDefaults {
        // Bit 0 of the mask means refresh was omitted and defaults to true
        public static Observable getVouchersWithDefaults(VoucherRepository repository, boolean refresh, int mask, Object superCall) {
            // Any non-null superCall throws, so this helper only dispatches to the repository's
            // own getVouchers.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVouchers");
            }
            // With bit 0 set, true is passed whatever refresh holds. With mask 0 the given value
            // is used, so refresh false passes false. Other mask bits are ignored here.
            return repository.getVouchers((mask & 1) != 0 ? true : refresh);
        }
    }
}
