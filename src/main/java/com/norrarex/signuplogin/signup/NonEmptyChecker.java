/*
 * Maps a list of field texts to true only when none of them is empty. It serves as the RxJava map
 * step after the field combiner, and its single INSTANCE holds no state, so it can be reused.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class NonEmptyChecker implements Function<List<String>, Boolean> {
   public static final NonEmptyChecker INSTANCE;

   @Override
   public Boolean apply(List<String> fields) {
      return allNonEmpty(fields);
   }

   public final boolean allNonEmpty(List<String> it) {
      Iterable<String> fields = it;
      boolean result;
      if (fields instanceof Collection && ((Collection) fields).isEmpty()) {
         result = true;
      } else {
         Iterator<String> iterator = fields.iterator();

         while (iterator.hasNext()) {
            String field = iterator.next();
            if (!(field.length() > 0)) {
               result = false;
               return result;
            }
         }

         result = true;
      }

      return result;
   }

   public NonEmptyChecker() {
   }

   static {
      NonEmptyChecker instance = new NonEmptyChecker();
      INSTANCE = instance;
   }
}
