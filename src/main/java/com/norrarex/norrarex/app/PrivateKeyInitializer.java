/*
 * Produces the value for the private key holder in AppSecrets by decoding the string that
 * ApiKeyProvider.getSecondaryKey selects.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivateKeyInitializer extends Lambda implements Function0 {
   public static final PrivateKeyInitializer INSTANCE = new PrivateKeyInitializer();

   PrivateKeyInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * The encoded input depends on the environment and build-name checks in ApiKeyProvider, not on
    * a fixed literal.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString((new ApiKeyProvider()).getSecondaryKey());
   }
}
