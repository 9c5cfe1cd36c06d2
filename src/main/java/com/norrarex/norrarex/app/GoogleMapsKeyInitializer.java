/*
 * Produces the value for the Google Maps key holder in AppSecrets by decoding one fixed encoded
 * string through ApiStringDecoder.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoogleMapsKeyInitializer extends Lambda implements Function0 {
   public static final GoogleMapsKeyInitializer INSTANCE = new GoogleMapsKeyInitializer();

   GoogleMapsKeyInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * This method is called through invoke when the AppSecrets holder is first read.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString("FQdMVypNdGYKAQB6AnkFZCoBQiprcnpNWlVwPl09MS1jBxt7YVA7");
   }
}
