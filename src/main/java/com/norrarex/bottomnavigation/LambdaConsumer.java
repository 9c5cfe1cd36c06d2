/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed where Rx expects a callback.
 * accept invokes the function and discards its result.
 */
package com.norrarex.bottomnavigation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LambdaConsumer<T> implements Consumer<T>
{
  private final Function1<T, Object> function;

  LambdaConsumer(Function1<? super T, ? extends Object> function)
  {
    this.function = (Function1)function;
  }

  public final void accept(T value)
  {
    Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
  }
}
