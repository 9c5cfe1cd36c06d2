/*
 * Empty Dagger module interface that declares no bindings or providers.
 */
package com.norrarex.wallet.notification;

import dagger.Module;

@Module
public interface NotificationModule {
}
