package com.norrarex.norrarex.app;

import com.norrarex.lib.app.payment.ApiStringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton initializer for the Dortevia key holder. AppSecrets calls invoke on first read and
 * caches the decoded result.
 */
final class DorteviaKeyInitializer extends Lambda implements Function0 {
   public static final DorteviaKeyInitializer INSTANCE = new DorteviaKeyInitializer();

   DorteviaKeyInitializer() {
      super(0);
   }

   @Override
   public Object invoke() {
      return decodeValue();
   }

   public final String decodeValue() {
      return (new ApiStringDecoder()).decodeApiString("ZS0OVB8GAFQZAAZVIA94NX8EB00MAgVJCgRQJA8tZ3kGAxsFUwZOAw==");
   }
}
