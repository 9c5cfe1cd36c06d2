/*
 * Stateless onboarding destination; the private constructor makes INSTANCE the sole object.
 */
package com.norrarex.norrarex.app.navigation;

public final class OnboardingDestination extends Destination {
   public static final OnboardingDestination INSTANCE = new OnboardingDestination();

   private OnboardingDestination() {
      super(null);
   }
}
