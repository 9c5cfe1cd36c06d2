/*
 * A bindingless Dagger module, so listing it in a component adds nothing.
 */
package com.norrarex.norrarex.app.di;

import dagger.Module;

@Module
public abstract class EmptyModalModule {
}
