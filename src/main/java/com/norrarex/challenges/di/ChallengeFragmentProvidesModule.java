/*
 * Supplies the SeasonFragment subcomponent with its view and presenter. The fragment being
 * injected is returned as the BaseChallengesView, and the included bindings interface maps
 * SeasonBasePresenter to BaseChallengesPresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.BaseChallengesContract;
import com.norrarex.challenges.seasons.SeasonBasePresenter;
import com.norrarex.challenges.ui.SeasonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = ChallengeFragmentProvidesModule.ChallengeFragmentBindings.class)
public final class ChallengeFragmentProvidesModule {

  @Provides
  public final BaseChallengesContract.BaseChallengesView provideView(SeasonFragment fragment) {
    return fragment;
  }

  @Module
  public interface ChallengeFragmentBindings {
    @Binds
    BaseChallengesContract.BaseChallengesPresenter bindPresenter(SeasonBasePresenter presenter);
  }
}
