/*
 * Stateless login destination, reachable only through its single shared INSTANCE.
 */
package com.norrarex.norrarex.app.navigation;

public final class LoginDestination extends Destination {
   public static final LoginDestination INSTANCE = new LoginDestination();

   private LoginDestination() {
      super(null);
   }
}
