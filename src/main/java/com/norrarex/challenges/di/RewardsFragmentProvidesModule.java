/*
 * Supplies the SeasonRewardsFragment subcomponent. The fragment being injected is handed out as
 * the SeasonDetailView, and the included interface binds SeasonDetailPresenterImpl as the
 * SeasonDetailPresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.SeasonDetailContract;
import com.norrarex.challenges.seasons.SeasonDetailPresenterImpl;
import com.norrarex.challenges.ui.SeasonRewardsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = RewardsFragmentProvidesModule.RewardsFragmentBindings.class)
public final class RewardsFragmentProvidesModule {
    @Provides
    public final SeasonDetailContract.SeasonDetailView provideView(SeasonRewardsFragment fragment) {
        return fragment;
    }

    @Module
    public interface RewardsFragmentBindings {
        @Binds
        SeasonDetailContract.SeasonDetailPresenter bindPresenter(SeasonDetailPresenterImpl presenter);
    }
}
