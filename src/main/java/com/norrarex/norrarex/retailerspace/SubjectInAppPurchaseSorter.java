/*
 * Stateless singleton map step that sorts in-app purchases from the requester by endsAt ascending,
 * with ties on end time ordered by id, highest first.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class SubjectInAppPurchaseSorter implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    public static final SubjectInAppPurchaseSorter INSTANCE = new SubjectInAppPurchaseSorter();

    SubjectInAppPurchaseSorter() {
    }

    @Override
    public List<InAppPurchase> apply(List<InAppPurchase> list) {
        return sortInAppPurchases(list);
    }

    public final List<InAppPurchase> sortInAppPurchases(List<InAppPurchase> list) {
        // The end-time comparator decides first and the id comparator settles only equal end
        // times; sortedWith is stable and returns a new list rather than sorting the input.
        return CollectionsKt.sortedWith((Iterable) list, (Comparator) new SubjectInAppPurchaseIdComparator(new SubjectInAppPurchaseEndsAtComparator()));
    }
}
