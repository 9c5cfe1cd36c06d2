/*
 * Adapts a Kotlin function to an RxJava Consumer: each accepted item is passed to the function,
 * and accept throws if the function returns null.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LambdaConsumer
  implements Consumer
{
  private final Function1 function;

  LambdaConsumer(Function1 function) {
    this.function = function;
  }
  
  @Override
  public final void accept(Object p1)
  {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(p1), "invoke(...)");
  }
}
