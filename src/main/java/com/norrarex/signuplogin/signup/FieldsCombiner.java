/*
 * Packs the four latest field texts into one list, in the order first name, surname, email,
 * password, so that a four-source combineLatest can pass a single value downstream. The shared
 * INSTANCE holds no state.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function4;

import kotlin.collections.CollectionsKt;

import java.util.List;

final class FieldsCombiner<T1, T2, T3, T4, R> implements Function4<String, String, String, String, List<? extends String>> {
   public static final FieldsCombiner INSTANCE;

   @Override
   public final List<String> apply(String first, String last, String email, String pass) {
      // List position follows parameter order, so a downstream check sees the fields in the order
      // given above.
      return CollectionsKt.listOf(first, last, email, pass);
   }

   public FieldsCombiner() {
   }

   static {
      FieldsCombiner instance = new FieldsCombiner();
      INSTANCE = instance;
   }
}
