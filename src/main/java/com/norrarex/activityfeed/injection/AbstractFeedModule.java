/*
 * Declares an empty Dagger module that contributes no bindings to any component that lists it.
 */
package com.norrarex.activityfeed.injection;

import dagger.Module;

@Module
public abstract class AbstractFeedModule {
}
