/*
 * Stateless vouchers destination; its private constructor keeps INSTANCE as the sole object.
 */
package com.norrarex.norrarex.app.navigation;

public final class VouchersDestination extends Destination {
   public static final VouchersDestination INSTANCE = new VouchersDestination();

   private VouchersDestination() {
      super(null);
   }
}
