package com.norrarex.ordering.di;

import dagger.Module;

/**
 * The Interface OrderingBindingModule
 */
@Module
public interface OrderingBindingModule {
}
