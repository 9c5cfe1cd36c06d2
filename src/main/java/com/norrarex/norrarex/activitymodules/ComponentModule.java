/*
 * Memberless abstract Dagger module; including it adds no bindings.
 */
package com.norrarex.norrarex.activitymodules;

@dagger.Module
public abstract class ComponentModule {}
