/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so each accepted item is passed to
 * the function and its return value is dropped.
 */
package com.norrarex.wallet.voucher2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
   private final Function1 function;

   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object o) {
      this.function.invoke(o);
   }
}
