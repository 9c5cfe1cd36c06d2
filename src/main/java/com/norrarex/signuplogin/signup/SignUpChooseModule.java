/*
 * Exposes SignUpChooseActivity itself as the EventSource binding, throwing if the activity is
 * null.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class SignUpChooseModule
{
  @Provides
  public final EventSource provideChooseView(SignUpChooseActivity activity)
  {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    return activity;
  }
}
