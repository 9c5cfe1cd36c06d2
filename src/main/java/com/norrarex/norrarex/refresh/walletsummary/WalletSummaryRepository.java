/*
 * Declares the wallet summary streams: points, stamp cards and vouchers, each as an Observable of
 * lists.
 */
package com.norrarex.norrarex.refresh.walletsummary;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface WalletSummaryRepository {

    Observable<List<Points>> getPoints();

    Observable<List<StampCard>> getStampCards();

    Observable<List<Voucher>> getVouchers();
}
