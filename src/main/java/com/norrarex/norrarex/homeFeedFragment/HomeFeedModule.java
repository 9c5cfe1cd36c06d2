/*
 * Empty Dagger module that declares no bindings.
 */
package com.norrarex.norrarex.homeFeedFragment;

import dagger.Module;

@Module
public interface HomeFeedModule {
}
