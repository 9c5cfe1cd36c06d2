/*
 * Declares the subcomponent that field-injects MixpanelReceiver. It binds that subcomponent's
 * builder as the receiver's AndroidInjector factory, so dispatching injection can build it.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
   subcomponents = {MixpanelReceiverModule.MixpanelSubcomponent.class}
)
public abstract class MixpanelReceiverModule {
   private MixpanelReceiverModule() {
   }

   @Binds
   abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindBuilder(MixpanelSubcomponent.Builder builder);

   // Installs only the empty MixpanelModule, so the subcomponent draws its bindings from the
   // parent graph.
   @Subcomponent(
      modules = {MixpanelModule.class}
   )
   public interface MixpanelSubcomponent extends AndroidInjector<MixpanelReceiver> {
      @Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<MixpanelReceiver> {
      }
   }
}
