/*
 * Registers a subcomponent that injects BrazeMessagingReceiver. Its builder is bound as that
 * receiver's AndroidInjector factory, so AndroidInjection.inject in onReceive can find it.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
   subcomponents = {BrazeReceiverModule.BrazeSubcomponent.class}
)
public abstract class BrazeReceiverModule {
   private BrazeReceiverModule() {
   }

   // Binding the builder under the BroadcastReceiver factory type is what dispatching injection
   // looks up.
   @Binds
   abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindBuilder(BrazeSubcomponent.Builder builder);

   @Subcomponent(
      modules = {BrazeModule.class}
   )
   public interface BrazeSubcomponent extends AndroidInjector<BrazeMessagingReceiver> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<BrazeMessagingReceiver> {
      }
   }
}
