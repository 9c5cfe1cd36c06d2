/*
 * Stateless singleton map step that sorts in-app purchases by endsAt, earliest first, with ties on
 * endsAt ordered by id, highest first.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class InAppPurchaseSorter implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    public static final InAppPurchaseSorter INSTANCE = new InAppPurchaseSorter();

    InAppPurchaseSorter() {
    }

    @Override
    public List<InAppPurchase> apply(List<InAppPurchase> iaps) {
        return sortInAppPurchases(iaps);
    }

    public final List<InAppPurchase> sortInAppPurchases(List<InAppPurchase> iaps) {
        // Ascending endsAt decides first; on a tie the descending endsAt step sees equal values
        // and returns 0, so the id step settles the order; sortedWith returns a new list.
        return CollectionsKt.sortedWith((Iterable) iaps, (Comparator) new InAppPurchaseIdComparator(new InAppPurchaseEndsAtDescComparator(new InAppPurchaseEndsAtComparator())));
    }
}
