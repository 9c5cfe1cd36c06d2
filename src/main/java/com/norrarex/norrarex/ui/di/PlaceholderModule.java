/*
 * An abstract module with no bindings; installing it contributes nothing to a graph.
 */
package com.norrarex.norrarex.ui.di;

@dagger.Module
public abstract class PlaceholderModule {
}
