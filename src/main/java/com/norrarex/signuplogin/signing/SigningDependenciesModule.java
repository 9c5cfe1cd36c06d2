/*
 * Empty Dagger module interface that declares no bindings of its own.
 */
package com.norrarex.signuplogin.signing;

import dagger.Module;

@Module
public interface SigningDependenciesModule {
}
