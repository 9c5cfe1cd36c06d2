/*
 * Stateless home destination; its private constructor leaves INSTANCE as the only object.
 */
package com.norrarex.norrarex.app.navigation;

public final class HomeDestination extends Destination {
   public static final HomeDestination INSTANCE = new HomeDestination();

   private HomeDestination() {
      super(null);
   }
}
