/*
 * Comparator for announcements, used by casting each argument to Announcement.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders announcements by expiry, latest expiry first.
public final class ExpiryAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // The arguments are swapped to reverse the order. Because compareValues places null first,
        // announcements with a null expiry end up last.
        return ComparisonsKt.compareValues(((Announcement) t2).getExpiryAt(), ((Announcement) t).getExpiryAt());
    }
}
