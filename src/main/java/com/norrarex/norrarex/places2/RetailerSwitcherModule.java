/*
 * An empty Dagger module that declares no bindings.
 */
package com.norrarex.norrarex.places2;

import dagger.Module;

@Module
public interface RetailerSwitcherModule {
}
