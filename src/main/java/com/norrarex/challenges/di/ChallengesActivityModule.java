/*
 * Supplies the ChallengesActivity subcomponent. The activity itself serves as the ChallengesView,
 * its lifecycle event Observable is offered for injection, and ChallengesPresenterImpl is bound as
 * the ChallengesPresenter.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.ChallengesContract;
import com.norrarex.challenges.seasons.ChallengesPresenterImpl;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = ChallengesActivityModule.ChallengesActivityBindings.class)
public final class ChallengesActivityModule {

    @Provides
    public final ChallengesContract.ChallengesView provideView(ChallengesActivity activity) {
        return activity;
    }

    /**
     * Whatever observeEvents returns is provided unchanged, and it must not be null:
     * ChallengesActivityProvideEventStreamFactory rejects a null result.
     */
    @Provides
    public final io.reactivex.Observable<Lifecycle.Event> provideEventStream(ChallengesActivity activity) {
        return activity.observeEvents();
    }

    @Module
    public interface ChallengesActivityBindings {
        @Binds
        ChallengesContract.ChallengesPresenter bindPresenter(ChallengesPresenterImpl presenter);
    }
}
