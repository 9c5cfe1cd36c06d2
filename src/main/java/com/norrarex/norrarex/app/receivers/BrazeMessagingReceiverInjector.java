/*
 * Field injector for BrazeMessagingReceiver. injectMembers casts the instance and stores the value
 * obtained from the analytics provider in the receiver's analytics field.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrazeMessagingReceiverInjector implements MembersInjector {
   private Provider<AnalyticsTracker> analyticsProvider;

   public BrazeMessagingReceiverInjector(Provider<AnalyticsTracker> analyticsProvider) {
      this.analyticsProvider = analyticsProvider;
   }

   public void injectAnalytics(BrazeMessagingReceiver receiver) {
      injectAnalytics(receiver, this.analyticsProvider.get());
   }

   /**
    * The static form lets a caller inject a ready tracker without going through a provider.
    */
   public static void injectAnalytics(BrazeMessagingReceiver receiver, AnalyticsTracker analytics) {
      receiver.analytics = analytics;
   }

   public void injectMembers(Object instance) {
      // An instance that is not a BrazeMessagingReceiver fails here with ClassCastException.
      this.injectAnalytics((BrazeMessagingReceiver)instance);
   }
}
