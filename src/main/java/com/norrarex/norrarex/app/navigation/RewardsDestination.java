/*
 * Stateless rewards destination whose private constructor leaves INSTANCE as the one object.
 */
package com.norrarex.norrarex.app.navigation;

public final class RewardsDestination extends Destination {
   public static final RewardsDestination INSTANCE = new RewardsDestination();

   private RewardsDestination() {
      super(null);
   }
}
