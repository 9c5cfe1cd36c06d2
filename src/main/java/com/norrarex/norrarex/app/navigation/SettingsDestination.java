/*
 * Stateless settings destination, available solely as the shared INSTANCE singleton.
 */
package com.norrarex.norrarex.app.navigation;

public final class SettingsDestination extends Destination {
   public static final SettingsDestination INSTANCE = new SettingsDestination();

   private SettingsDestination() {
      super(null);
   }
}
