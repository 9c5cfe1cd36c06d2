/*
 * Predicate that keeps every intent except InitialIntent. IntentPublisher uses it so initial
 * intents reach the merged stream only through their deduplicated branch.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.InitialIntent;
import com.norrarex.norrarex.actions.RetailerStateBase;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class NonRetailerIntentFilter implements Predicate<RetailerStateBase> {
   public static final NonRetailerIntentFilter NOT_RETAILER = new NonRetailerIntentFilter();

   @Override
   public boolean test(RetailerStateBase it) {
      return isNotRetailerIntent(it);
   }

   public final boolean isNotRetailerIntent(RetailerStateBase it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The negation is the whole point: InitialIntent values return false here and are handled by
      // the other branch.
      return !(it instanceof InitialIntent);
   }
}
