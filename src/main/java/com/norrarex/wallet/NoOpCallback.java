/*
 * Zero-argument Kotlin callback whose invoke does nothing and returns Unit; WalletFragment uses
 * the shared INSTANCE as a dialog cancel listener.
 */
package com.norrarex.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {
   public static final NoOpCallback INSTANCE = new NoOpCallback();

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }

   NoOpCallback() {
      super(0);
   }
}
