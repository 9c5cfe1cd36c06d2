package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Module;
import dagger.Provides;

/**
 * The Class ActivityModule
 */
@Module
public final class ActivityModule {

    /**
     * Provide activity view ordering activity interface.
     *
     * @param activity the activity
     * @return the ordering activity interface
     */
    @Provides
    public OrderingActivityInterface provideActivityView(OrderingActivity activity) {
        // Exposes the activity as OrderingActivityInterface with no wrapper, so both types resolve
        // to the same object.
        return activity;
    }
}
