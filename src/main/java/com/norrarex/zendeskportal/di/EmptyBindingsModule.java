/*
 * Dagger module interface that declares no bindings, so including it adds nothing to a graph.
 */
package com.norrarex.zendeskportal.di;

import dagger.Module;

@Module
public interface EmptyBindingsModule
{
}
