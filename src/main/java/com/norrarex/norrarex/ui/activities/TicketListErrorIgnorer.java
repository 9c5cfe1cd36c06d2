/*
 * Discards every error passed to it, so a failed support-request fetch in
 * checkSupportTicketUpdates leaves the settings badge unchanged.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class TicketListErrorIgnorer implements Consumer<Throwable> {
   public static final TicketListErrorIgnorer INSTANCE = new TicketListErrorIgnorer();

   @Override
   public void accept(Throwable error) {
      this.ignoreError(error);
   }

   public final void ignoreError(Throwable it) {
   }
}
