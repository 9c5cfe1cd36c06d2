/*
 * RxJava predicate whose test returns true for every non-null list; one static instance is shared.
 */
package com.norrarex.addLoyaltyCard.presenter;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Lets every emitted list through
final class AcceptAllPredicate implements Predicate {
    public static final AcceptAllPredicate instance = new AcceptAllPredicate();

    @Override
    public boolean test(Object o) {
        return test((List<RetailerLoyaltyStats>) o);
    }

    public final boolean test(List<RetailerLoyaltyStats> list) {
        // A null list throws here instead of returning false.
        Intrinsics.checkParameterIsNotNull(list, "it");
        boolean accepted = true;
        return accepted;
    }
}
