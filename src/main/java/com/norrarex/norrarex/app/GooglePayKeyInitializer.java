/*
 * Produces the value for the Google Pay public key holder in AppSecrets by decoding one fixed
 * encoded string with ApiStringDecoder.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GooglePayKeyInitializer extends Lambda implements Function0 {
   public static final GooglePayKeyInitializer INSTANCE = new GooglePayKeyInitializer();

   GooglePayKeyInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * This input is longer than the others, so the decoded key is longer as well.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString("FgBEBANyYV0OGFdUH3cLGw9MejRkGQsJCkl6Bw8MJyp9ZDACdXYOdlZ5bVAjGx0FRTxEQAMYckJ6dggbZR5dVDx6RFwOAwRCFHQpGBRucktzfXVDZkVGew==");
   }
}
