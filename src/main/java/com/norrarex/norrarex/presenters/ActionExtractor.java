/*
 * Adapter that pulls the wrapped RewardsActionBase out of each RetailerEventActions. The view
 * model uses it to unwrap event markers before they reach the event processor.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.RetailerEventActions;
import com.norrarex.norrarex.actions.RewardsActionBase;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ActionExtractor implements Function<RetailerEventActions, RewardsActionBase> {
   public static final ActionExtractor ACTION_MAPPER = new ActionExtractor();

   @Override
   public RewardsActionBase apply(RetailerEventActions it) {
      return extractAction(it);
   }

   public final RewardsActionBase extractAction(RetailerEventActions it) {
      // Fails fast on a null marker instead of letting getAction() dereference it.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getAction();
   }
}
