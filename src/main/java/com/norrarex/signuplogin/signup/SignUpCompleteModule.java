/*
 * Builds the ExperimentPresenter for SignUpCompleteActivity after null-checking both inputs, with
 * the activity serving as the presenter's view and its event source.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.experiment.ExperimentContract;
import com.norrarex.signuplogin.experiment.ExperimentPresenterImpl;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class SignUpCompleteModule
{
  @Provides
  public final ExperimentContract.ExperimentPresenter providePresenter(SignUpCompleteActivity activity, ExperimentService experimentService)
  {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
    // The cast requires SignUpCompleteActivity to implement ExperimentView. observeEvents() is
    // called once per presenter, and every call here builds a new ExperimentPresenterImpl.
    return (ExperimentContract.ExperimentPresenter)new ExperimentPresenterImpl((ExperimentContract.ExperimentView)activity, activity.observeEvents(), experimentService);
  }
}
