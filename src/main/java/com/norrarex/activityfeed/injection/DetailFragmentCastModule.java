/*
 * Supplies the detail view by casting the injected MyActivityFragment, so the fragment must
 * implement DetailContract.DetailView or provision fails with ClassCastException.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.detail.DetailContract;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class DetailFragmentCastModule {

    @Provides
    public DetailContract.DetailView provideView(MyActivityFragment fragment) {
        return (DetailContract.DetailView) fragment;
    }
}
