/*
 * Makes PrizeActivity available wherever an EventSource is requested, by returning the activity
 * itself.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Provides;

@dagger.Module
public final class PrizeActivityModule {
    @Provides
    public final EventSource provideEventSource(PrizeActivity activity) {
        return activity;
    }
}
