/*
 * Reduces a list of balances to a single one: the balance with the largest absolute total, or,
 * when that total is zero, the first balance in GBP. apply only casts its argument to a list and
 * calls pickBalance.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class BalanceSelector<T, R> implements Function<T, R> {
    public static final BalanceSelector INSTANCE = new BalanceSelector();

    @Override
    public final Object apply(Object obj) {
        return pickBalance((List) obj);
    }

    // Picks the balance with the largest absolute total; if there is none or it is zero,
    // falls back to the first GBP balance (or null).
    public final Balance pickBalance(List<Balance> list) {
        Balance balance = null;
        Iterator<Balance> it = list.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                double abs = Math.abs(((Balance) next).getTotal());
                do {
                    Balance next2 = it.next();
                    double abs2 = Math.abs(next2.getTotal());
                    // The strict less-than keeps the earlier balance on ties. For example, totals
                    // -5.0 and 5.0 both have an absolute value of 5.0, so the -5.0 balance stays
                    // selected.
                    if (Double.compare(abs, abs2) < 0) {
                        next = next2;
                        abs = abs2;
                    }
                } while (it.hasNext());
            }
            balance = (Balance) next;
        }
        // compareTo ignores scale, so a total of 0.0 counts as zero. For example, with 0.0 EUR
        // followed by 0.0 GBP, the loop picks EUR, this test rejects it, and the GBP balance is
        // returned below.
        if (balance != null && BigDecimal.ZERO.compareTo(BigDecimal.valueOf(balance.getTotal())) != 0) {
            return balance;
        }
        List<Balance> gbpBalances = new ArrayList<>();
        for (Balance element : list) {
            if (element.getCurrency().equals("GBP")) {
                gbpBalances.add(element);
            }
        }
        // Gives null for an empty list, and also for a list whose largest total is zero and that
        // holds no GBP balance.
        return CollectionsKt.getOrNull(gbpBalances, 0);
    }
}
