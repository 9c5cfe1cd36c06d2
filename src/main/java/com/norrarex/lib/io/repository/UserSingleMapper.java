/*
 * Wraps a User in a Single that emits it once and succeeds, so a User-producing step can feed code
 * expecting a Single; a null User makes Single.just throw NullPointerException.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.Function;

final class UserSingleMapper<T, R> implements Function {
   public static final UserSingleMapper INSTANCE;

   @Override
   public Object apply(Object o) {
      return toSingle((User) o);
   }

   public final io.reactivex.Single<User> toSingle(User user) {
      return io.reactivex.Single.just(user);
   }

   static {
      UserSingleMapper mapper = new UserSingleMapper();
      INSTANCE = mapper;
   }
}
