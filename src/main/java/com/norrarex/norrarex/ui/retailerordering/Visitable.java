/*
 * An item that reports an OrderType2 state and takes a RetailerOrderingDataBinder, which it calls
 * back with itself, as ErrorState does.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.OrderType2;

import org.jetbrains.annotations.NotNull;

public abstract interface Visitable
{
  @NotNull
  public abstract OrderType2 getState();
  
  public abstract void accept(@NotNull RetailerOrderingDataBinder paramRetailerOrderingDataBinder);
}
