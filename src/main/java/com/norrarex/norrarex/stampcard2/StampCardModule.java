/*
 * Empty Dagger module that contributes no bindings.
 */
package com.norrarex.norrarex.stampcard2;

import dagger.Module;

@Module
public interface StampCardModule {
}
