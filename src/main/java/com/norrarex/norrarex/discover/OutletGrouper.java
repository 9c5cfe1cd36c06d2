/*
 * Orders discover items by view type, then splits them into a retailer group and a non-retailer
 * group. Each group is optionally preceded by a header, and the groups are joined into one flat
 * list. The sort runs first, so the insertion-ordered map emits whichever group's type sorts first
 * ahead of the other.
 */
package com.norrarex.norrarex.discover;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;

public final class OutletGrouper {

    /**
     * Every element must be a DiscoverItem because the comparator casts to it. An empty input
     * yields an empty list with no headers, since no group is ever created.
     */
    public final ArrayList<DiscoverItem> sortAndGroup(@NotNull List<? extends DiscoverItem> holders, boolean displayHeaders) {
        holders = CollectionsKt.sortedWith(holders, new HolderComparator());

        // Retailer and non-retailer holders form separate groups, kept in order of first appearance
        Map<Boolean, List<DiscoverItem>> groupedHolders = new LinkedHashMap<>();
        for (DiscoverItem holder : holders) {
            Boolean key = holder.getViewType() == ViewType.RETAILER;
            List<DiscoverItem> groupedHolder = groupedHolders.get(key);

            if (groupedHolder == null) {
                groupedHolder = new ArrayList<>();
                groupedHolders.put(key, groupedHolder);
            }
            groupedHolder.add(holder);
        }

        List<DiscoverItem> groupedHoldersList = new ArrayList<>();
        for (Map.Entry<Boolean, List<DiscoverItem>> group : groupedHolders.entrySet()) {
            List<DiscoverItem> collectionHolders = new ArrayList<>();
            if (displayHeaders) {
                // The header carries the group key, which is true for the retailer group and false
                // for the other.
                collectionHolders.add(new HeaderDataHolder(group.getKey(), false));
            }
            collectionHolders.addAll(group.getValue());
            CollectionsKt.addAll(groupedHoldersList, collectionHolders);
        }

        return new ArrayList<>(groupedHoldersList);
    }

    public static final class HolderComparator<T> implements Comparator<T> {

        @Override
        public final int compare(T t1, T t2) {
            return ComparisonsKt.compareValues(((DiscoverItem) t1).getViewType(), ((DiscoverItem) t2).getViewType());
        }
    }
}
