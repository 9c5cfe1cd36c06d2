/*
 * Dagger module with no bindings and no included modules.
 */
package com.norrarex.norrarex.app.receivers;

import dagger.Module;

@Module
public interface SharedReceiverModule {
}
