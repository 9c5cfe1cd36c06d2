/*
 * Passes only non-empty request lists, so take(1) in checkSupportTicketUpdates waits for the first
 * list that holds at least one request.
 */
package com.norrarex.norrarex.ui.activities;

import java.util.List;

import io.reactivex.functions.Predicate;
import zendesk.support.Request;

final class NonEmptyRequestFilter implements Predicate<List<? extends Request>> {
   public static final NonEmptyRequestFilter INSTANCE = new NonEmptyRequestFilter();

   @Override
   public boolean test(List<? extends Request> it) {
      return !it.isEmpty();
   }
}
