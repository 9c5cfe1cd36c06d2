/*
 * Declares a Dagger module with no bindings, so installing it adds nothing to a graph.
 */
package com.norrarex.signuplogin.signup;

import dagger.Module;

@Module
public abstract interface EmptySignUpV2Module {}
