/*
 * Produces the value for the AppSecrets Firebase sender ID holder by passing one fixed encoded
 * string to ApiStringDecoder.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FirebaseSenderIdInitializer extends Lambda implements Function0 {
   public static final FirebaseSenderIdInitializer INSTANCE = new FirebaseSenderIdInitializer();

   FirebaseSenderIdInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * A new decoder is built on each call, and the Lazy in AppSecrets keeps the result.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString("ZnsGAEgGAgtPCgkI");
   }
}
