/*
 * Counts competition entries that have no openedAt and whose expiresAt passes
 * DateUtilsKt.isNullOrFutureDate. loadActivityBadge maps each entry list to this count; e.g. three
 * unopened entries, one of which fails isNullOrFutureDate, give 2.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

final class UnopenedEntryCounter implements Function<List<CompetitionEntry>, Integer> {
   public static final UnopenedEntryCounter INSTANCE = new UnopenedEntryCounter();

   @Override
   public Integer apply(List<CompetitionEntry> it) {
      List<CompetitionEntry> unopenedEntries = new ArrayList<>();
      for (CompetitionEntry entry : it) {
         if (entry.getOpenedAt() == null && DateUtilsKt.isNullOrFutureDate(entry.getExpiresAt())) {
            unopenedEntries.add(entry);
         }
      }

      return unopenedEntries.size();
   }
}
