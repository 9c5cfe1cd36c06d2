/*
 * Adapter that pulls the wrapped RetailerViewAction out of each RetailerViewActions marker. The
 * view model uses it before passing view markers to the view processor.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.RetailerViewAction;
import com.norrarex.norrarex.actions.RetailerViewActions;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ViewActionMapper implements Function<RetailerViewActions, RetailerViewAction> {
   public static final ViewActionMapper VIEW_MAPPER = new ViewActionMapper();

   @Override
   public RetailerViewAction apply(RetailerViewActions it) {
      return extractView(it);
   }

   public final RetailerViewAction extractView(RetailerViewActions it) {
      // Fails fast on a null marker instead of letting getAction() dereference it.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getAction();
   }
}
