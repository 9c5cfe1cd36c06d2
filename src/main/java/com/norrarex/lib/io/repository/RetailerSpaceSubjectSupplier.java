/*
 * Kotlin zero-argument function that builds a new BehaviorSubject of retailer-space lists on every
 * invoke. The subject starts with no value, so subscribers get nothing until its first onNext,
 * after which each new subscriber receives the latest list.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetailerSpaceSubjectSupplier extends Lambda implements Function0 {
   public static final RetailerSpaceSubjectSupplier INSTANCE = new RetailerSpaceSubjectSupplier();

   RetailerSpaceSubjectSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      return createSubject();
   }

   public final io.reactivex.subjects.BehaviorSubject<List<RetailerSpace>> createSubject() {
      return io.reactivex.subjects.BehaviorSubject.create();
   }
}
