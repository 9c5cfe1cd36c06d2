/*
 * Dagger module interface with no bindings; including it contributes nothing.
 */
package com.norrarex.friendsyoyo.di;

import dagger.Module;

@Module
public interface EmptyModule {
}
