package com.norrarex.activityfeed.injection;

/**
 * Declares nothing, so listing it as a module adds no bindings.
 */
public abstract class AbstractFeedModule {
}
