/*
 * Sorts comments by creation date, oldest first; each argument is cast to CommentResponse, so any
 * other type throws ClassCastException.
 */
package com.norrarex.zendeskportal.support;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zendesk.support.CommentResponse;

/**
 * Orders comments by their creation date.
 */
public final class CommentCreatedAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        CommentResponse it = (CommentResponse) a;
        Comparable createdAt = (Comparable) it.getCreatedAt();
        it = (CommentResponse) b;
        // compareValues orders a null date before any non-null one.
        return ComparisonsKt.compareValues(createdAt, (Comparable) it.getCreatedAt());
    }
}
