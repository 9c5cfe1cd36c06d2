/*
 * Implements the voucher repository over two sources. The voucher API serves fetches, barcode text
 * and phone number updates. The LocalDataCache singleton's voucher, user and last-seen subjects
 * back the derived streams. Those streams map the cached voucher list through the filter classes,
 * so every list the cache emits produces a freshly filtered result. Barcode settings are built
 * locally from the session's seed and token, and the countdown wraps an Android timer.
 */
package com.norrarex.norrarex.vouchers;

import android.util.Base64;

import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class VoucherRepositoryImpl implements VoucherRepository {

    private final AppConfigService appConfigService;
    private final VoucherApi vouchersRequester;

    public VoucherRepositoryImpl(AppConfigService appConfigService, VoucherApi vouchersRequester) {
        this.appConfigService = appConfigService;
        this.vouchersRequester = vouchersRequester;
    }

    @Override
    public Observable getVoucherCount() {
        // The count comes from the cache's last-seen BehaviorSubject, so a subscriber receives the
        // latest value at once and then every later one.
        return (Observable) getVoucherCountSubject();
    }

    @Override
    public Observable<List<Voucher>> getVouchersByRetailer(int retailerId) {
        // A new filter object per call fixes the retailer id, and the cache's later voucher lists
        // are filtered again as they arrive.
        Observable vouchers = LocalDataCache.INSTANCE.getVouchersSubject().map((Function) new RetailerVoucherFilter<>(retailerId));
        return vouchers;
    }

    @Override
    public Observable<String> getVoucherBarcode(long voucherId) {
        return vouchersRequester.getVoucherBarcode(voucherId);
    }

    @Override
    public Observable<User> getUser() {
        return (Observable) LocalDataCache.INSTANCE.getUserSubject();
    }

    @Override
    public Observable<Voucher> getVoucher(long voucherId) {
        // Emits one lookup result per cached list, so the voucher tracks cache updates rather than
        // being fetched once like fetchVoucher.
        Observable voucher = LocalDataCache.INSTANCE.getVouchersSubject().map((Function) new VoucherByIdFinder<>(voucherId));
        return voucher;
    }

    @Override
    public Observable<List<Voucher>> getOrderedVouchers(ArrayList<VoucherOrdering> orderingVoucherListToApply) {
        // The caller's ordering list is held by reference in the filter and read on every emission
        // of the cache.
        Observable vouchers = LocalDataCache.INSTANCE.getVouchersSubject().map((Function) new OrderedVoucherFilter<>(orderingVoucherListToApply));
        return vouchers;
    }

    @Override
    public Observable<List<Voucher>> getVouchers(boolean refresh) {
        // Unlike the derived streams, this reads from the voucher API rather than the cache. It
        // passes the caller's refresh flag and the voucher features from the app config.
        return VoucherApi.VoucherApiDefaults.getVouchers$default(vouchersRequester, "VoucherDetail", false, null, refresh, appConfigService.getVoucherFeatures(), 6, null);
    }

    public io.reactivex.subjects.BehaviorSubject<Long> getVoucherCountSubject() {
        return LocalDataCache.INSTANCE.getLastSeenVoucher();
    }

    @Override
    public OtpConfig generateBarcode(Session session, long voucherId) {
        // The seed is stored as Base64 text and decoded with flag 0, Android's default mode.
        // Malformed input makes decode throw IllegalArgumentException before any config is built.
        byte[] bs = Base64.decode(session.getBarcodeOtpSeedBase64(), 0);
        OtpConfig.Companion companion = OtpConfig.factory;
        long barcodeToken = session.getBarcodeToken();
        // The raw seed bytes, the session's barcode token and the voucher id are all the factory
        // receives.
        return companion.createVoucher(barcodeToken, voucherId, bs);
    }

    @Override
    public Single<Voucher> fetchVoucher(long voucherId) {
        return vouchersRequester.getVoucher(voucherId);
    }

    @Override
    public Observable<Long> startCountdown(long millisInFuture, long countDownInterval) {
        // Observable.create runs the source per subscriber, so no timer starts until subscription.
        Observable countdown = Observable.create((ObservableOnSubscribe) new CountdownTimerSource<>(millisInFuture, countDownInterval));
        return countdown;
    }

    @Override
    public Observable<String> getVoucherCode(long voucherId) {
        // Issues the same barcode request as getVoucherBarcode for a given id.
        return vouchersRequester.getVoucherBarcode(voucherId);
    }

    @Override
    public io.reactivex.Completable updatePhoneNumber(long voucherId, String phoneNumber) {
        // The API takes the phone number first and the voucher id second, the reverse of this
        // method's parameters.
        return vouchersRequester.applyVoucher(phoneNumber, voucherId);
    }
}
