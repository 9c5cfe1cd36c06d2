/*
 * Maps a list of seasons to the first season whose retailer id matches the one given at
 * construction.
 */
package com.norrarex.norrarex.seasons;

import com.norrarex.lib.io.model.yoyo.Season;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

final class SeasonForRetailerMapper<T, R> implements Function<T, R> {
    final int retailerId;

    @Override
    public Object apply(Object it) {
        return findForRetailer((List) it);
    }

    // Returns the first season of the retailer, or null when there is none.
    public final Season findForRetailer(List<Season> it) {
        Season season;
        Iterator iterator = ((Iterable)it).iterator();

        // The loop stops at the first match, so later seasons of the same retailer are ignored.
        // Example: retailer ids [3, 7, 7] with retailerId 7 return the season at index 1. An empty
        // list, or a list with no match, returns null.
        do {
            if (!iterator.hasNext()) {
                season = null;
                return season;
            }

            season = (Season)iterator.next();
        } while(season.getRetailerId() != this.retailerId);

        return season;
    }

    SeasonForRetailerMapper(int retailerId) {
        this.retailerId = retailerId;
    }
}
