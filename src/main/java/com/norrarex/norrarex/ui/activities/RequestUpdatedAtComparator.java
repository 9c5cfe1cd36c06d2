/*
 * Sorts support requests by public update time in descending order. Because compareValues treats
 * null as smallest, requests with no update time come after every dated one.
 */
package com.norrarex.norrarex.ui.activities;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import zendesk.support.Request;

public final class RequestUpdatedAtComparator<T> implements Comparator<T> {
   // Orders requests by public update time, newest first
   @Override
   public final int compare(T t, T t1) {
      return ComparisonsKt.compareValues(((Request) t1).getPublicUpdatedAt(), ((Request) t).getPublicUpdatedAt());
   }
}
