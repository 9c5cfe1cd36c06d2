/*
 * Supplies ActivityFeedRepository objects from ServicesModule.provideActivityFeedRepository. It
 * passes in an ActivityApi taken from requesterProvider, such as the binding
 * IoModule.provideActivityApi supplies.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequesterPresenterFactory implements Factory {
    private ServicesModule dataModule;
    private Provider<ActivityApi> requesterProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public ActivityFeedRepository createInstance() {
        return createFromModule(this.dataModule, this.requesterProvider);
    }

    /**
     * The ActivityApi is fetched from the provider before ServicesModule is called, once for each
     * repository created. A different ActivityApi binding therefore changes what every new
     * ActivityFeedRepository receives.
     */
    public static ActivityFeedRepository createFromModule(ServicesModule dataModule, Provider<ActivityApi> requesterProvider) {
        return createChecked(dataModule, requesterProvider.get());
    }

    /**
     * A null from provideActivityFeedRepository throws NullPointerException with this message
     * instead of being returned to the caller.
     */
    public static ActivityFeedRepository createChecked(ServicesModule dataModule, ActivityApi requester) {
        return Preconditions.checkNotNull(dataModule.provideActivityFeedRepository(requester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
