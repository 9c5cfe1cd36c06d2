/*
 * A singleton Visitable for the error state. It reports OrderType2.ERROR and, in accept, calls the
 * binder back with itself.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.OrderType2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ErrorState
  implements Visitable
{
  /**
   * The private constructor makes this the only instance.
   */
  public static final ErrorState INSTANCE   = new ErrorState();
  private static final OrderType2 state = OrderType2.ERROR;
  
  @Override
  public OrderType2 getState() {
    return state;
  }
  
  @Override
  public void accept(@NotNull RetailerOrderingDataBinder retailerOrderingDataBinder) {
	  Intrinsics.checkParameterIsNotNull(retailerOrderingDataBinder, "retailerOrderingDataBinder");
    // The static type ErrorState picks which bind overload of the binder runs.
    retailerOrderingDataBinder.bind(this);
  }
  
  private ErrorState() {}
}
