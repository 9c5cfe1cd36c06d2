/*
 * Exposes the YoyoLabsActivity itself as the EventSource, so an EventSource injected from this
 * module is that activity.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class YoyoLabsModule {

    @Provides
    public final EventSource provideActivity(YoyoLabsActivity activity) {
        return activity;
    }
}
