/*
 * Supplies the SeasonRewardDetailActivity subcomponent. The activity acts as the RewardDetailView,
 * its lifecycle event Observable is offered for injection, and the included interface binds
 * RewardDetailPresenterImpl as the RewardDetailPresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.RewardDetailContract;
import com.norrarex.challenges.seasons.RewardDetailPresenterImpl;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
        includes = SeasonRewardDetailProvidesModule.SeasonRewardDetailBindings.class
)
public final class SeasonRewardDetailProvidesModule {
    @Provides
    public final RewardDetailContract.RewardDetailView provideView(SeasonRewardDetailActivity activity) {
        return activity;
    }

    /**
     * Returns observeEvents unchanged. A null here fails in
     * SeasonRewardDetailProvideEventStreamFactory, which checks for null before returning the
     * stream.
     */
    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideEventStream(SeasonRewardDetailActivity activity) {
        return activity.observeEvents();
    }

    @Module
    public interface SeasonRewardDetailBindings {
        @Binds
        RewardDetailContract.RewardDetailPresenter bindPresenter(RewardDetailPresenterImpl presenter);
    }
}
