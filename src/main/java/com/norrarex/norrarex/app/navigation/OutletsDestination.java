/*
 * Stateless outlets destination, used only through its shared INSTANCE singleton.
 */
package com.norrarex.norrarex.app.navigation;

public final class OutletsDestination extends Destination {
   public static final OutletsDestination INSTANCE = new OutletsDestination();

   private OutletsDestination() {
      super(null);
   }
}
