/*
 * Declares the feed's reads: one open entry by id, plus voucher and stamp-card lists for a
 * trigger, each as an Observable.
 */
package com.norrarex.norrarex.feed;

import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface FeedDataSource {
    Observable<OpenEntry> getOpenEntry(int openEntryId);

    Observable<List<Voucher>> getVouchers(String trigger);

    Observable<List<StampCard>> getStampCards(String trigger);
}
