/*
 * Turns a country list into adapter rows in name order. It sorts by name, buckets countries by the
 * first character of the name, then emits an optional LetterRow and one CountryRow per country for
 * each bucket. A CountryRow is selected when its name code equals the current country's. Both
 * adapter methods call it and show the returned list.
 */
package com.norrarex.norrarex.countrylist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryGrouper {
   @NotNull
   public final ArrayList<ListRow> group(@NotNull List<? extends com.hbb20.CCPCountry> countries, boolean showCode, boolean showLetters, @NotNull com.hbb20.CCPCountry currentCountry) {
      Intrinsics.checkParameterIsNotNull(countries, "countries");
      Intrinsics.checkParameterIsNotNull(currentCountry, "currentCountry");
      // Sorting comes first because LinkedHashMap keeps insertion order, so sections come out in
      // the order of their first letters. The comparison is by plain String order, so it is
      // case-sensitive.
      Iterable sorted = CollectionsKt.sortedWith(countries, new NameComparator());
      Map groups = new LinkedHashMap();

      // Group the sorted countries by the first character of their name
      for (Object element : sorted) {
         String name = ((com.hbb20.CCPCountry)element).getName();
         Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
         // The key is the raw first character, so "a" and "A" would make separate groups. Chile,
         // Canada, Austria sort to Austria, Canada, Chile, and give rows A, Austria, C, Canada,
         // Chile.
         Character letter = kotlin.text.StringsKt.firstOrNull(name);
         Object group = groups.get(letter);
         if (group == null) {
            group = new ArrayList();
            groups.put(letter, group);
         }

         ((List)group).add(element);
      }

      Collection rows = new ArrayList();

      for (Map.Entry entry : (Set<Map.Entry>)groups.entrySet()) {
         List sectionRows = new ArrayList();
         if (showLetters) {
            sectionRows.add(new LetterRow(String.valueOf(((Character)entry.getKey()).charValue())));
         }

         for (Object element : (Iterable)entry.getValue()) {
            com.hbb20.CCPCountry country = (com.hbb20.CCPCountry)element;
            // Matched by name code, not by object identity, so an equal country from another list
            // still counts as selected.
            sectionRows.add(new CountryRow(country, showCode, Intrinsics.areEqual(country.getNameCode(), currentCountry.getNameCode())));
         }

         CollectionsKt.addAll(rows, sectionRows);
      }

      return new ArrayList((List)rows);
   }
}
