/*
 * Discards every error passed to it, so a failed retailer-space lookup in trackTabSelected shows
 * nothing and tracks nothing.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class AccountCreatedErrorIgnorer implements Consumer<Throwable> {
   public static final AccountCreatedErrorIgnorer INSTANCE = new AccountCreatedErrorIgnorer();

   @Override
   public void accept(Throwable error) {
      this.ignoreError(error);
   }

   public final void ignoreError(Throwable ignore) {
   }
}
