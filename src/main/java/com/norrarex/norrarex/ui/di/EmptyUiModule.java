/*
 * A module with no bindings; installing it adds nothing to a component's graph.
 */
package com.norrarex.norrarex.ui.di;

@dagger.Module
public final class EmptyUiModule {
}
