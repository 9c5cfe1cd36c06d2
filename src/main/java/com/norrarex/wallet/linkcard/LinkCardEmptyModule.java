/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a component.
 */
package com.norrarex.wallet.linkcard;

import dagger.Module;

@Module
public interface LinkCardEmptyModule {
}
