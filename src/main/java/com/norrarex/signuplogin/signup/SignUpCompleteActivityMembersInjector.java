/*
 * Fills the two dependency fields of a SignUpCompleteActivity, its presenter and navigator.
 * injectMembers casts its argument to SignUpCompleteActivity and delegates to injectActivity,
 * which assigns one value from each provider through the static setters.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.experiment.ExperimentContract;
import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCompleteActivityMembersInjector
  implements MembersInjector
{
  private Provider<ExperimentContract.ExperimentPresenter> presenterProvider;
  private Provider<Navigator> appNavigatorProvider;

  public static void setPresenter(SignUpCompleteActivity instance, ExperimentContract.ExperimentPresenter presenter)
  {
    instance.presenter = presenter;
  }

  public static void setAppNavigator(SignUpCompleteActivity instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((SignUpCompleteActivity)instance);
  }

  public void injectActivity(SignUpCompleteActivity activity)
  {
    // The presenter is set before the navigator, so if the presenter provider throws, appNavigator
    // is left unset.
    setPresenter(activity, presenterProvider.get());
    setAppNavigator(activity, appNavigatorProvider.get());
  }
}
