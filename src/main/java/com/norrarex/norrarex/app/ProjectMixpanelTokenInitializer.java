/*
 * Produces the value for the project Mixpanel token holder in AppSecrets by decoding one fixed
 * string with ApiStringDecoder.
 */
package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProjectMixpanelTokenInitializer extends Lambda implements Function0 {
   public static final ProjectMixpanelTokenInitializer INSTANCE = new ProjectMixpanelTokenInitializer();

   ProjectMixpanelTokenInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   /**
    * This input matches the one in GlobalMixpanelTokenInitializer, so both holders yield the same
    * token.
    */
   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString("bHwBVEpRUlZDC1VXdV0rMXlSVUgFVFZLUVUHd1x9YS8=");
   }
}
