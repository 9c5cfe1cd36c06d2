/*
 * Stateless support destination, reachable only through its single shared INSTANCE.
 */
package com.norrarex.norrarex.app.navigation;

public final class SupportDestination extends Destination {
   public static final SupportDestination INSTANCE = new SupportDestination();

   private SupportDestination() {
      super(null);
   }
}
