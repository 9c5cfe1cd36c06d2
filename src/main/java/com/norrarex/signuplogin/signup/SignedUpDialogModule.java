/*
 * Provides the injected SignedUpDialog itself as the EventSource binding.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.norrarex.ui.fragments.EventSource;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public final class SignedUpDialogModule {

  public final EventSource provideDialogFragment(SignedUpDialog fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return fragment;
  }
}
