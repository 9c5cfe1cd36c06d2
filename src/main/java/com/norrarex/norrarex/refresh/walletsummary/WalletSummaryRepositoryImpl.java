package com.norrarex.norrarex.refresh.walletsummary;

import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.l;

import java.util.List;

public final class WalletSummaryRepositoryImpl implements WalletSummaryRepository {
    @Override
    public l<List<Voucher>> getVouchers() {
        // Returns the shared cache subject itself, so every caller observes the same stream and
        // sees each cache update.
        l<List<Voucher>> vouchers = LocalDataCache.DataSubjects.getVouchersSubject();
        return vouchers;
    }

    @Override
    public l<List<Points>> getPoints() {
        l<List<Points>> points = LocalDataCache.DataSubjects.getPointsSubject();
        return points;
    }

    @Override
    public l<List<StampCard>> getStampCards() {
        l<List<StampCard>> stampCards = LocalDataCache.DataSubjects.getStampsSubject();
        return stampCards;
    }
}
