package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoUserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory given to PurchaseRepository's lazy holder. Each invoke builds a new user service, so
 * reuse depends on the holder.
 */
final class UserServiceProvider extends Lambda implements Function0 {

   public static final UserServiceProvider INSTANCE = new UserServiceProvider();

   public final YoyoUserService createUserService() {
      return (YoyoUserService) ApiClient.createService$default(YoyoUserService.class, null, 2, null);
   }

   UserServiceProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return this.createUserService();
   }
}
