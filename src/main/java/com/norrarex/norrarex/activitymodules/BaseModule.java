/*
 * Empty Dagger module interface; it declares no bindings and no subcomponents.
 */
package com.norrarex.norrarex.activitymodules;

@dagger.Module
public interface BaseModule {
}
