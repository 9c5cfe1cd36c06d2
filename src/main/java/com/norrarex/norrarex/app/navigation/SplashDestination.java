/*
 * Stateless splash destination; the private constructor allows only the shared INSTANCE.
 */
package com.norrarex.norrarex.app.navigation;

public final class SplashDestination extends Destination {
   public static final SplashDestination INSTANCE = new SplashDestination();

   private SplashDestination() {
      super(null);
   }
}
