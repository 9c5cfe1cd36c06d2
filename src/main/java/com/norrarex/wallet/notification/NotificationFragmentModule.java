/*
 * Empty Dagger module that contributes no bindings to the notification subcomponent.
 */
package com.norrarex.wallet.notification;

import dagger.Module;

@Module
public final class NotificationFragmentModule {
}
