/*
 * Stateless profile destination; only the shared INSTANCE exists, so identity comparison suffices.
 */
package com.norrarex.norrarex.app.navigation;

public final class ProfileDestination extends Destination {
   public static final ProfileDestination INSTANCE = new ProfileDestination();

   private ProfileDestination() {
      super(null);
   }
}
