/*
 * Compares two map entries by their Boolean keys, with false before true.
 */
package com.norrarex.lib.io.repository;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders map entries by their Boolean key.
 */
public final class BooleanKeyComparator<T>
  implements Comparator<T>
{
  @Override
  public final int compare(T first, T second)
  {
    // A non-entry argument or a non-Boolean key throws ClassCastException, and a null key throws
    // on unboxing.
    boolean firstKey = ((Boolean)((Map.Entry)first).getKey()).booleanValue();
    Boolean firstValue = Boolean.valueOf(firstKey);
    boolean secondKey = ((Boolean)((Map.Entry)second).getKey()).booleanValue();
    Boolean secondValue = Boolean.valueOf(secondKey);
    // Keys true then false give a positive result, so the false entry sorts first.
    return ComparisonsKt.compareValues(firstValue, secondValue);
  }
}
