/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so each accepted value is passed to
 * that function.
 */
package com.norrarex.activityfeed.detail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
   private final kotlin.jvm.functions.Function1 function;

   FunctionConsumer(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      // The function's result is discarded, but it must not be null or this check throws.
      Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
   }
}
