/*
 * Packs the three lists emitted by zip into one Triple, so a single consumer can receive all
 * three. apply takes untyped arguments and casts each to a List before calling combine. It keeps
 * no state, so the single INSTANCE built in the static initializer can be shared, and that
 * instance is what the presenter passes to zip.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function3;

import java.util.List;

import kotlin.Triple;

final class WithdrawConsentTripleCombiner<T1, T2, T3, R> implements Function3 {

    public static final WithdrawConsentTripleCombiner INSTANCE;

    public final Triple<List<Points>, List<StampCard>, List<Voucher>> combine(List<Points> points,
                                                                          List<StampCard> stamps,
                                                                          List<Voucher> vouchers) {
        return new Triple<>(points, stamps, vouchers);
    }

    @Override
    public Object apply(Object points, Object stamps, Object vouchers) {
        return this.combine((List) points, (List) stamps, (List) vouchers);
    }

    static {
        WithdrawConsentTripleCombiner combiner = new WithdrawConsentTripleCombiner();
        INSTANCE = combiner;
    }
}
