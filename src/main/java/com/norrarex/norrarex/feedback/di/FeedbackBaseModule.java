/*
 * Dagger module with no bindings; including it adds nothing to a graph.
 */
package com.norrarex.norrarex.feedback.di;

import dagger.Module;

@Module
public interface FeedbackBaseModule {
}
