/*
 * Sorts the active request list with the latest creation date first, by handing compareValues the
 * second argument's date before the first's.
 */
package com.norrarex.zendeskportal.requests;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.Request;

public final class NewestFirstComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Comparable)((Request)second).getCreatedAt(), (Comparable)((Request)first).getCreatedAt());
    }
}
