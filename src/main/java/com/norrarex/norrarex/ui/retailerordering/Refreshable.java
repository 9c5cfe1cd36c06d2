/*
 * Declares a single no-argument refresh call; each implementer decides what it does.
 */
package com.norrarex.norrarex.ui.retailerordering;

public abstract interface Refreshable
{
  public abstract void refresh();
}
