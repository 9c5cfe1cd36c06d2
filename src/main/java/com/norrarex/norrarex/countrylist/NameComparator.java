package com.norrarex.norrarex.countrylist;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders by f(). Every element must be a com.hbb20.CCPCountry, or the cast throws.
 */
public final class NameComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues((Comparable)((com.hbb20.CCPCountry)first).getName(), (Comparable)((com.hbb20.CCPCountry)second).getName());
   }
}
