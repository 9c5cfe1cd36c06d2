/*
 * Tells Dagger to supply TutorialAnalytics wherever a TutorialAnalyticsContract.AnalyticsTracker
 * is injected, through the included nested module.
 */
package com.norrarex.norrarex.app_tutorial;

import dagger.Binds;
import dagger.Module;

@Module(includes = {AppTutorialBindingModule.AnalyticsBindings.class})
public final class AppTutorialBindingModule {
  @Module
  public interface AnalyticsBindings {
    @Binds
    TutorialAnalyticsContract.AnalyticsTracker bindAnalytics(TutorialAnalytics analytics);
  }
}
