/*
 * A stateless zero-argument callback that does nothing, kept as one shared instance. The voucher
 * list passes it as the cancel listener of the marketing opt-in dialog.
 */
package com.norrarex.norrarex.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpMarketingAction extends Lambda implements Function0 {
   public static final NoOpMarketingAction INSTANCE = new NoOpMarketingAction();

   public final void doNothing() {
   }

   NoOpMarketingAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }
}
