/*
 * Builds the home screen presenter from the activity's own event stream, with the activity also
 * serving as the view.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.screen.ScreenBasePresenter;
import com.norrarex.norrarex.screen.ScreenContract.ScreenPresenter;
import com.norrarex.norrarex.screen.ScreenContract.ScreenView;
import com.norrarex.norrarex.ui.activities.HomeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeModule {

    @Provides
    public final ScreenPresenter provideHomePresenter(HomeActivity activity) {
        // A new presenter is made on each call; the cast throws ClassCastException if the activity
        // does not implement ScreenView.
        return (ScreenPresenter) new ScreenBasePresenter(activity.observeEvents(), (ScreenView) activity);
    }
}
