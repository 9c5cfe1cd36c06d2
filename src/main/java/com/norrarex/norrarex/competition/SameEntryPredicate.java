/*
 * Decides when two consecutive selected entries count as the same, for the presenter's
 * distinctUntilChanged filter.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.BiPredicate;

import kotlin.jvm.internal.Intrinsics;

final class SameEntryPredicate implements BiPredicate<CompetitionEntry, CompetitionEntry> {
   /**
    * Stateless, so one shared instance serves every presenter.
    */
   public static final SameEntryPredicate INSTANCE = new SameEntryPredicate();


   @Override
   public final boolean test(CompetitionEntry last, CompetitionEntry next) {
      Intrinsics.checkParameterIsNotNull(last, "last");
      Intrinsics.checkParameterIsNotNull(next, "next");
      // Entries with ids 3 and 3 give true and the second is dropped; ids 3 and 4 give false and
      // both pass.
      return last.getId() == next.getId();
   }
}
