/*
 * Exposes the wallet's points, stamp cards and vouchers by returning the matching LocalDataCache
 * subjects directly, with no API calls or filtering. Callers therefore share the cache's streams
 * and receive the lists published to them.
 */
package com.norrarex.norrarex.refresh.walletsummary;

import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public final class WalletSummaryRepositoryImpl implements WalletSummaryRepository {
    @Override
    public Observable<List<Voucher>> getVouchers() {
        Observable<List<Voucher>> vouchers = LocalDataCache.INSTANCE.getVouchersSubject();
        return vouchers;
    }

    @Override
    public Observable<List<Points>> getPoints() {
        Observable<List<Points>> points = LocalDataCache.INSTANCE.getPointsSubject();
        return points;
    }

    @Override
    public Observable<List<StampCard>> getStampCards() {
        Observable<List<StampCard>> stampCards = LocalDataCache.INSTANCE.getStampsSubject();
        return stampCards;
    }
}
