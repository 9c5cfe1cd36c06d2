package com.norrarex.norrarex.countrylist;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders by f(). Every element must be a com.hbb20.a_2, or the cast throws.
 */
public final class NameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues((Comparable)((com.hbb20.a_2)first).f(), (Comparable)((com.hbb20.a_2)second).f());
   }
}
