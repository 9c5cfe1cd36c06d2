/*
 * Field injector for MixpanelReceiver. injectMembers casts the instance, then sets its
 * activitySpecifier from the home screen provider and its preferenceService from the key-value
 * store provider, in that order.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.norrarex.app.navigation.HomeScreenProvider;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixpanelReceiverInjector implements MembersInjector {
   private Provider<HomeScreenProvider> homeScreenProvider;
   private Provider<KeyValueStore> trackerProvider;

   public void injectFields(MixpanelReceiver receiver) {
      injectHomeScreen(receiver, this.homeScreenProvider.get());
      injectTracker(receiver, this.trackerProvider.get());
   }

   /**
    * These static setters let each dependency be injected directly, without going through a
    * provider.
    */
   public static void injectHomeScreen(MixpanelReceiver receiver, HomeScreenProvider homeScreenProvider) {
      receiver.activitySpecifier = homeScreenProvider;
   }

   public static void injectTracker(MixpanelReceiver receiver, KeyValueStore tracker) {
      receiver.preferenceService = tracker;
   }

   public void injectMembers(Object instance) {
      this.injectFields((MixpanelReceiver)instance);
   }
}
