/*
 * Lets CompetitionPresenter pass Kotlin function references as the success and error callbacks of
 * RxJava subscriptions.
 */
package com.norrarex.norrarex.competition;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an RxJava consumer.
final class FunctionConsumer implements Consumer {
   private final Function1 function;

   @Override
   public final void accept(Object o) {
      // The function's return value is discarded after a null check; the Unit-returning references
      // here pass it, while a null result would throw.
      Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(o), "invoke(...)");
   }

   FunctionConsumer(Function1 function) {
      this.function = function;
   }
}
