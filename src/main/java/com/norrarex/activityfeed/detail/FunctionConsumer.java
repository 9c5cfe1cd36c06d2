package com.norrarex.activityfeed.detail;

import io.reactivex.c.f;

import kotlin.e.b.k;

/**
 * Forwards each value passed to accept to the wrapped function.
 */
final class FunctionConsumer implements f {
   private final kotlin.e.a.b_2 function;

   FunctionConsumer(kotlin.e.a.b_2 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      k.a(this.function.invoke(value), "invoke(...)");
   }
}
