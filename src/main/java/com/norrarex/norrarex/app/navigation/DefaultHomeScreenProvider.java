/*
 * Wraps a caller-supplied function that yields the home screen class and rejects a null function
 * at construction. The function is returned unevaluated, so each caller invokes it.
 */
package com.norrarex.norrarex.app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultHomeScreenProvider implements HomeScreenProvider {
   private final Function0<Class<?>> homeClass;

   public DefaultHomeScreenProvider(Function0<? extends Class<?>> home) {
      Intrinsics.checkParameterIsNotNull(home, "home");
      this.homeClass = (Function0<Class<?>>) home;
   }

   public Function0<Class<?>> getHomeClass() {
      return this.homeClass;
   }
}
