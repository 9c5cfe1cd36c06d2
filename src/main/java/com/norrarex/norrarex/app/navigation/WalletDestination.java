/*
 * Stateless wallet destination, used only via the shared INSTANCE singleton.
 */
package com.norrarex.norrarex.app.navigation;

public final class WalletDestination extends Destination {
   public static final WalletDestination INSTANCE = new WalletDestination();

   private WalletDestination() {
      super(null);
   }
}
