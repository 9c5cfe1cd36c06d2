/*
 * Equality test for distinctUntilChanged: two InitialIntent values count as the same when their
 * retailer spaces are equal, compared null-safely with equals.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.InitialIntent;

import io.reactivex.functions.BiPredicate;
import kotlin.jvm.internal.Intrinsics;

final class RetailerIdComparator implements BiPredicate<InitialIntent, InitialIntent> {
   public static final RetailerIdComparator SAME_RETAILER = new RetailerIdComparator();

   @Override
   public final boolean test(InitialIntent prev, InitialIntent curr) {
      Intrinsics.checkParameterIsNotNull(prev, "prev");
      Intrinsics.checkParameterIsNotNull(curr, "curr");
      // areEqual treats two null retailer spaces as equal, so consecutive null-retailer intents
      // also collapse into one.
      return Intrinsics.areEqual(prev.getRetailerSpace(), curr.getRetailerSpace());
   }
}
