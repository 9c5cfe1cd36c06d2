/*
 * Produces the value for the public key holder in AppSecrets by decoding the string that
 * ApiKeyProvider.getPrimaryKey selects.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PublicKeyInitializer extends Lambda implements Function0 {
   public static final PublicKeyInitializer INSTANCE = new PublicKeyInitializer();

   PublicKeyInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * The selected index, and so the key, depends on the enum names compared in ApiKeyProvider.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString((new ApiKeyProvider()).getPrimaryKey());
   }
}
