/*
 * Dagger module with no bindings, so including it adds nothing to a component.
 */
package com.norrarex.friendsyoyo.di;

import dagger.Module;

@Module
public abstract class EmptyActivityModule {
}
