/*
 * Discards every error passed to it, so a failed card load in loadExpiredCards stores nothing and
 * shows nothing.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class ExpiredCardsErrorIgnorer implements Consumer<Throwable> {
   public static final ExpiredCardsErrorIgnorer INSTANCE = new ExpiredCardsErrorIgnorer();

   @Override
   public void accept(Throwable error) {
      this.ignoreError(error);
   }

   public final void ignoreError(Throwable it) {
   }
}
