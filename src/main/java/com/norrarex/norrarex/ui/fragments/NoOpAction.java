/*
 * A shared, stateless zero-argument callback that does nothing and returns Unit. It is used where
 * a dialog needs a listener but no action is wanted.
 */
package com.norrarex.norrarex.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   public final void doNothing() {
   }

   NoOpAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }
}
