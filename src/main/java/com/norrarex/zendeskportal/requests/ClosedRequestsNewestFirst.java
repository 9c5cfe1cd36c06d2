/*
 * Sorts the closed-request list newest first: compareValues gets the second request's creation
 * date before the first's, so a later date ranks earlier and a null date, ranked lowest, sorts
 * last.
 */
package com.norrarex.zendeskportal.requests;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.Request;

public final class ClosedRequestsNewestFirst<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Comparable)((Request)second).getCreatedAt(), (Comparable)((Request)first).getCreatedAt());
    }

}
