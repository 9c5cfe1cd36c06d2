/*
 * Supplies a function that yields the class used as the home screen.
 */
package com.norrarex.norrarex.app.navigation;

import kotlin.jvm.functions.Function0;

public interface HomeScreenProvider {
   Function0<Class<?>> getHomeClass();
}
