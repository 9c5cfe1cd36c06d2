/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.norrarex.norrarex.retailerplaceholder;

import dagger.Module;

@Module
public interface RetailerPlaceholderEmptyModule {
}
