/*
 * Produces the ExperimentPresenter for SignUpCompleteActivity. get() runs createPresenter, which
 * passes the stored module and providers to the static helpers; these resolve the providers and
 * call SignUpCompleteModule.providePresenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.experiment.ExperimentContract;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ExperimentPresenter through SignUpCompleteModule. Nothing is cached, so every get()
 * makes a new one.
 */
public final class SignUpCompleteFactory
  implements Factory<ExperimentContract.ExperimentPresenter>
{
  private SignUpCompleteModule module;
  private Provider<SignUpCompleteActivity> activityProvider;
  private Provider<ExperimentService> experimentServiceProvider;

  @Override
  public ExperimentContract.ExperimentPresenter get()
  {
    return createPresenter();
  }

  public ExperimentContract.ExperimentPresenter createPresenter()
  {
    // The static forms take the module and providers as arguments, so the same path runs without a
    // factory instance.
    return createPresenterFromProviders(module, activityProvider, experimentServiceProvider);
  }

  public static ExperimentContract.ExperimentPresenter createPresenterFromProviders(SignUpCompleteModule module, Provider<SignUpCompleteActivity> activityProvider, Provider<ExperimentService> experimentServiceProvider) {
    // Resolves the activity first, then the experiment service, each once per presenter built.
    return providePresenterNonNull(module, activityProvider.get(), experimentServiceProvider.get());
  }

  public static ExperimentContract.ExperimentPresenter providePresenterNonNull(SignUpCompleteModule module, SignUpCompleteActivity activity, ExperimentService experimentService) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.providePresenter(activity, experimentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
