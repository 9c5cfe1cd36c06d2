/*
 * Empty Dagger module: it declares no bindings, so including it adds nothing.
 */
package com.norrarex.signuplogin.confirmdetails;

import dagger.Module;

@Module
public interface ConfirmDetailsModuleBindings {
}
