/*
 * Base type for navigation targets; subclasses call the marker constructor, passing null.
 */
package com.norrarex.norrarex.app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Destination {
   private Destination() {
   }

   public Destination(DefaultConstructorMarker marker) {
      this();
   }
}
