/*
 * Adapts a CompetitionContract.View into a one-argument Kotlin function that calls the view's
 * openCompetitionEntry. CompetitionPresenter subscribes it, through a FunctionConsumer, to its
 * stream of selected entries, so each entry that survives the duplicate-id filter opens on the
 * view.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class OpenCompetitionEntryRef extends FunctionReference implements Function1 {

   /**
    * Casts to CompetitionEntry, so another type fails with ClassCastException; Unit satisfies
    * Function1's return type.
    */
   @Override
   public Object invoke(Object o) {
      this.openCompetitionEntry((CompetitionEntry)o);
      return Unit.INSTANCE;
   }

   public final void openCompetitionEntry(CompetitionEntry p1) {
      // A null entry throws before the view is called.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((CompetitionContract.View)this.receiver).openCompetitionEntry(p1);
   }

   @Override
   public final String getName() {
      return "openCompetitionEntry";
   }

   /**
    * Owner, name and signature are metadata for Kotlin reflection and do not change the call
    * target.
    */
   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(CompetitionContract.View.class);
   }

   @Override
   public final String getSignature() {
      return "openCompetitionEntry(Lcom/norrarex/lib/io/model/yoyo/CompetitionEntry;)V";
   }

   OpenCompetitionEntryRef(CompetitionContract.View view) {
      // Arity 1; the view is the bound receiver cast back in openCompetitionEntry.
      super(1, view);
   }
}
