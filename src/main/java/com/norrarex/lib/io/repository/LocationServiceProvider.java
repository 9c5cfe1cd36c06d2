/*
 * Builds the outlet web service through ApiClient as a no-argument Kotlin function, so
 * OutletRepository can hand it to a lazy holder and create the service only on first use.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.OutletApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationServiceProvider extends Lambda implements Function0 {

   public static final LocationServiceProvider INSTANCE = new LocationServiceProvider();

   public final OutletApi createLocationService() {
      return ApiClient.createService(OutletApi.class);
   }

   LocationServiceProvider() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createLocationService();
   }
}
