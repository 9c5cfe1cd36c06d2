/*
 * Voucher data access that pairs the remote web service with a local SQLite voucher table. Each
 * network call first obtains the session user's id and token, then sends the request through the
 * lazily built service, and converts HTTP error bodies before any mapping. Successful voucher
 * results are written to the table; the unexpired valid rows are then re-read and pushed to the
 * shared vouchers subject in LocalDataCache, so observers see the stored state rather than only
 * the latest response. Unauthorized failures go to shared handling, while other failures notify
 * the update listener, and the voucher list falls back to stored rows.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.VoucherTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherFeatures;
import com.norrarex.lib.io.model.yoyo.body.BodyShareVoucher;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.data.DataVouchers;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseVoucher;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VoucherRepository implements VoucherApi {

    /**
     * Kotlin lazy in its default synchronized mode, so the service is built once, on the first
     * getService call, and shared by every request of this repository.
     */
    private final Lazy serviceLazy = LazyKt.lazy(UserServiceProvider.INSTANCE);

    @Override
    public void storeVouchers(List<Voucher> vouchers) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            VoucherTable.INSTANCE.saveAll(writableDatabase, (Long) null, vouchers);
            // Expiry is compared as epoch milliseconds; rows with expiresAt 0 are kept as well, so
            // they are treated like vouchers that never expire.
            String now = String.valueOf(new Date().getTime());
            // Stored vouchers whose expiresAt is 0 or still in the future
            List<Voucher> storedVouchers = DatabaseTable.query$default(VoucherTable.INSTANCE, writableDatabase,
                    "expiresAt = ? OR expiresAt > ?", new String[]{"0", now}, null, null, new ArrayList<>(), 24, null);
            // The subject receives every valid stored voucher from all retailers, not only the
            // ones just saved.
            List<Voucher> validVouchers = new ArrayList<>();
            for (Voucher stored : storedVouchers) {
                if (stored.isValidVoucher$norrarex()) {
                    validVouchers.add(stored);
                }
            }
            LocalDataCache.INSTANCE.getVouchersSubject().onNext(validVouchers);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Cold stream that reads unexpired rows on each subscription. It then applies the same
     * redeemed and retailer filters as the network path in getVouchers, so cached and fresh lists
     * are shaped alike.
     */
    private final Observable<List<Voucher>> getCachedVouchers(final boolean includeRedeemed, final Long retailerId) {
        Observable<List<Voucher>> cached = Observable.create(new ObservableOnSubscribe<List<Voucher>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Voucher>> it) {
                SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
                try {
                    String now = String.valueOf(new Date().getTime());
                    it.onNext(DatabaseTable.query$default(VoucherTable.INSTANCE, writableDatabase,
                            "expiresAt = ? OR expiresAt > ?", new String[]{"0", now}, null, null, new ArrayList<>(), 24, null));
                    it.onComplete();
                } catch (Exception e) {
                    Log.e("SQLite", "some serious exception", e);
                    it.onComplete();
                }
            }
        });
        return cached.map(
                new Function<List<Voucher>, List<Voucher>>() {
                    @Override
                    public final List<Voucher> apply(List<Voucher> it) {
                        // With includeRedeemed false, vouchers failing isValidVoucher$norrarex are
                        // dropped; with true the list passes through unchanged.
                        if (!includeRedeemed) {
                            List<Voucher> validVouchers = new ArrayList<>();
                            for (Voucher voucher : it) {
                                if (voucher.isValidVoucher$norrarex()) {
                                    validVouchers.add(voucher);
                                }
                            }
                            it = validVouchers;
                        }
                        return it;
                    }
                }
        ).map(
                new Function<List<Voucher>, List<Voucher>>() {
                    @Override
                    public final List<Voucher> apply(List<Voucher> it) {
                        // A null retailerId means no retailer filter; otherwise only exact matches
                        // remain, e.g. retailerId 7 keeps vouchers whose getRetailerId() is 7.
                        if (retailerId != null) {
                            List<Voucher> retailerVouchers = new ArrayList<>();
                            for (Voucher voucher : it) {
                                if (voucher.getRetailerId() == retailerId.longValue()) {
                                    retailerVouchers.add(voucher);
                                }
                            }
                            it = retailerVouchers;
                        }
                        return it;
                    }
                }
        );
    }

    private final YoyoService getService() {
        Lazy lazy = this.serviceLazy;
        return (YoyoService) lazy.getValue();
    }

    /**
     * Stores one voucher returned by the redemption-timer call. Deleting by id first removes any
     * earlier copy before the fresh one is saved; then the whole valid set is republished.
     */
    private final void cacheVoucher(Voucher voucher) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            VoucherTable.INSTANCE.delete(writableDatabase, "id = ?", new String[]{String.valueOf(voucher.getId())});
            DatabaseTable.saveAll$default(VoucherTable.INSTANCE, writableDatabase, null,
                    kotlin.collections.CollectionsKt.listOf(new Voucher[]{voucher}), 2, null);
            String now = String.valueOf(new Date().getTime());
            List<Voucher> storedVouchers = DatabaseTable.query$default(VoucherTable.INSTANCE, writableDatabase,
                    "expiresAt = ? OR expiresAt > ?", new String[]{"0", now}, null, null, new ArrayList<>(), 24, null);
            List<Voucher> validVouchers = new ArrayList<>();
            for (Voucher stored : storedVouchers) {
                if (stored.isValidVoucher$norrarex()) {
                    validVouchers.add(stored);
                }
            }
            LocalDataCache.INSTANCE.getVouchersSubject().onNext(validVouchers);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Replaces stored vouchers with a fresh network list. With a retailerId, only that retailer's
     * rows are deleted, so other retailers' cached vouchers survive; with null, every row is
     * deleted. The delete must precede the save, or vouchers the server no longer returns would
     * linger in the table.
     */
    private final void cacheVouchers(List<Voucher> vouchers, Long retailerId) {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            if (retailerId != null) {
                VoucherTable.INSTANCE.delete(writableDatabase, "retailerId = ?", new String[]{String.valueOf(retailerId.longValue())});
            } else {
                DatabaseTable.delete$default(VoucherTable.INSTANCE, writableDatabase, (String) null, (String[]) null, 6, (Object) null);
            }
            DatabaseTable.saveAll$default(VoucherTable.INSTANCE, writableDatabase, null, vouchers, 2, null);
            String now = String.valueOf(new Date().getTime());
            List<Voucher> storedVouchers = DatabaseTable.query$default(VoucherTable.INSTANCE, writableDatabase,
                    "expiresAt = ? OR expiresAt > ?", new String[]{"0", now}, null, null, new ArrayList<>(), 24, null);
            List<Voucher> validVouchers = new ArrayList<>();
            for (Voucher stored : storedVouchers) {
                if (stored.isValidVoucher$norrarex()) {
                    validVouchers.add(stored);
                }
            }
            // Although the delete may be scoped to one retailer, the published list is the full
            // valid set across all retailers.
            LocalDataCache.INSTANCE.getVouchersSubject().onNext(validVouchers);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }

    /**
     * Emits the server's vouchers after caching them. With includeCached, the stored list is
     * emitted first, giving two emissions per subscription when the network succeeds.
     */
    @Override
    public Observable<List<Voucher>> getVouchers(final String filter, final boolean includeRedeemed, final Long retailerId,
                                                 boolean includeCached, final VoucherFeatures features) {
        Observable<Response<DataVouchers>> responses = SessionRepository.INSTANCE.getSessionUser().flatMap(
                new Function<UserIdAndToken, ObservableSource<Response<DataVouchers>>>() {
                    @Override
                    public final ObservableSource<Response<DataVouchers>> apply(UserIdAndToken it) {
                        // includeRedeemed is sent as "yes" or omitted as null; features
                        // contributes only its type, or null when absent.
                        return getService().getVouchers(it.getUserToken(), "v5", it.getUserId(), filter,
                                includeRedeemed ? "yes" : null, retailerId, features != null ? features.getType() : null);
                    }
                }
        );
        // Unexpired filtering runs before caching, so expired vouchers from the server never reach
        // the table. The redeemed and retailer filters run after caching, so redeemed vouchers are
        // still stored even when the caller excludes them.
        Observable<List<Voucher>> obs = HttpErrors.onHttpErrorParseBody(responses)
                .map(UnexpiredVouchersMapper.INSTANCE)
                .doOnNext(
                        new Consumer<List<Voucher>>() {
                            @Override
                            public final void accept(List<Voucher> vouchers) {
                                cacheVouchers(vouchers, retailerId);
                            }
                        }
                ).map(
                        new Function<List<Voucher>, List<Voucher>>() {
                            @Override
                            public final List<Voucher> apply(List<Voucher> it) {
                                if (!includeRedeemed) {
                                    List<Voucher> validVouchers = new ArrayList<>();
                                    for (Voucher voucher : it) {
                                        if (voucher.isValidVoucher$norrarex()) {
                                            validVouchers.add(voucher);
                                        }
                                    }
                                    it = validVouchers;
                                }
                                return it;
                            }
                        }
                ).map(
                        new Function<List<Voucher>, List<Voucher>>() {
                            @Override
                            public final List<Voucher> apply(List<Voucher> it) {
                                if (retailerId != null) {
                                    List<Voucher> retailerVouchers = new ArrayList<>();
                                    for (Voucher voucher : it) {
                                        if (voucher.getRetailerId() == retailerId.longValue()) {
                                            retailerVouchers.add(voucher);
                                        }
                                    }
                                    it = retailerVouchers;
                                }
                                return it;
                            }
                        }
                ).onErrorResumeNext(
                        new Function<Throwable, ObservableSource<? extends List<Voucher>>>() {
                            @Override
                            public final ObservableSource<? extends List<Voucher>> apply(Throwable error) {
                                // Unauthorized errors propagate with no cache fallback, so the
                                // caller sees the failure.
                                if (ErrorUtils.isUnauthorized(error)) {
                                    ErrorUtils.handleUnauthorized(error);
                                    return Observable.error(error);
                                }
                                // Any other error is reported to the optional listener, then
                                // replaced by the stored list filtered by the same flags. With
                                // includeCached set, the caller therefore receives the stored list
                                // twice.
                                AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
                                if (appUpdateListener != null) {
                                    appUpdateListener.onError(error);
                                }
                                // Fall back to the locally stored vouchers
                                return getCachedVouchers(includeRedeemed, retailerId);
                            }
                        }
                );
        // concat subscribes to the network stream only after the cached read completes, so the
        // stored list always arrives first.
        if (includeCached) {
            obs = Observable.concat(getCachedVouchers(includeRedeemed, retailerId), obs);
        }
        return obs;
    }

    /**
     * Fetches the share URL for voucherId through getVoucherShareUrl and emits its branch URL
     * string.
     */
    @Override
    public Observable<String> getVoucherBarcode(final long voucherId) {
        Observable<Response<DataBranchUrl>> responses = SessionRepository.INSTANCE.getSessionUser().flatMap(
                new Function<UserIdAndToken, ObservableSource<Response<DataBranchUrl>>>() {
                    @Override
                    public final ObservableSource<Response<DataBranchUrl>> apply(UserIdAndToken it) {
                        return getService().getVoucherShareUrl(it.getUserToken(), "v5", it.getUserId(), voucherId);
                    }
                }
        );
        // The error handler sits before the extractor, so it covers the request and HTTP error
        // parsing. A failure thrown while reading the branch URL reaches the caller without any
        // listener notification.
        Observable<String> branchUrl = HttpErrors.onHttpErrorParseBody(responses)
                .onErrorResumeNext(BranchUrlErrorHandler.INSTANCE).map(BranchUrlExtractor.INSTANCE);
        return branchUrl;
    }

    /**
     * Shares the voucher with a phone number through shareVoucher; on failure the Completable
     * errors with the original throwable after ShareErrorHandler has reported it.
     */
    @Override
    public Completable applyVoucher(final String phoneNumber, final long voucherId) {
        Completable share = SessionRepository.INSTANCE.getSessionUser().flatMapCompletable(
                new Function<UserIdAndToken, Completable>() {
                    @Override
                    public final Completable apply(UserIdAndToken it) {
                        return getService().shareVoucher(it.getUserToken(), "v5", it.getUserId(), voucherId,
                                new BodyShareVoucher(phoneNumber, null, 2, null));
                    }
                }
        );
        Completable onErrorResumeNext = HttpErrors.onHttpErrorParseBody(share).onErrorResumeNext(ShareErrorHandler.INSTANCE);
        return onErrorResumeNext;
    }

    /**
     * Starts the redemption timer for voucherId on the server and returns the voucher from the
     * response, caching it first.
     */
    @Override
    public Single<Voucher> getVoucher(final long voucherId) {
        Observable<ResponseVoucher<Voucher>> responses = SessionRepository.INSTANCE.getSessionUser().flatMap(
                new Function<UserIdAndToken, ObservableSource<ResponseVoucher<Voucher>>>() {
                    @Override
                    public final ObservableSource<ResponseVoucher<Voucher>> apply(UserIdAndToken it) {
                        return getService().startRedemptionTimer(it.getUserToken(), "v5", it.getUserId(), voucherId);
                    }
                }
        );
        // doOnNext stores the voucher before it is delivered. singleOrError then fails the Single
        // if the stream ends empty or yields more than one voucher.
        Single<Voucher> singleOrError = HttpErrors.onHttpErrorParseBody(responses)
                .map(VoucherDataExtractor.INSTANCE).doOnNext(
                        new Consumer<Voucher>() {
                            @Override
                            public final void accept(Voucher voucher) {
                                cacheVoucher(voucher);
                            }
                        }
                ).onErrorResumeNext(VoucherErrorHandler.INSTANCE).singleOrError();
        return singleOrError;
    }
}
